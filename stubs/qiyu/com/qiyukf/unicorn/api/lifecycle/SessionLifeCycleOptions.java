// Stand-in for the QiYu customer-service SDK (com.qiyukf), written for this app from its calls; not the SDK's code.
package com.qiyukf.unicorn.api.lifecycle;

/** What a visitor may do to end a service session: close it, or leave the queue (with a prompt). */
public class SessionLifeCycleOptions {
    private boolean canCloseSession;
    private boolean canQuitQueue;
    private String quitQueuePrompt;

    public SessionLifeCycleOptions setCanCloseSession(boolean can) {
        canCloseSession = can;
        return this;
    }

    public SessionLifeCycleOptions setCanQuitQueue(boolean can) {
        canQuitQueue = can;
        return this;
    }

    public SessionLifeCycleOptions setQuitQueuePrompt(String prompt) {
        quitQueuePrompt = prompt;
        return this;
    }
}
