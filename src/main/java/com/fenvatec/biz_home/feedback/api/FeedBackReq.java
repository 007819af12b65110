/*
 * Supplies a single shared network client for the feedback API, built on AbstractNetwork. Its
 * services use the base URL returned by AppConfig.getWxUrl and add a KsBaoInterceptor to each
 * request chain. The app-level error handler is the identity function, so results reach observers
 * unchanged.
 */
package com.fenvatec.biz_home.feedback.api;

import com.fenvatec.biz_base.config.AppConfig;
import com.fenvatec.biz_base.net.basenet.AbstractNetwork;
import com.fenvatec.biz_base.net.basenet.KsBaoInterceptor;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class FeedBackReq  extends AbstractNetwork {
    private static FeedBackReq cmReq;

    /**
     * The first null check skips the lock once the instance exists, and the second check inside
     * the lock keeps two racing threads from each creating an instance.
     */
    public static FeedBackReq getInstance(){
        if(cmReq == null){
            synchronized (FeedBackReq.class){
                if(cmReq == null) {
                    cmReq = new FeedBackReq();
                }
            }
        }
        return cmReq;
    }

    @Override
    public <T> T getService(Class<T> service){
        // Delegates to the base class to get a Retrofit configured for the service type, then
        // creates the interface proxy from it.
        return getInstance().initRetrofit(service).create(service);
    }

    @Override
    public <T> T getCacheService(Class<T> clazz){
        return getInstance().initRxCache(clazz);
    }

    @Override
    protected List<Interceptor> getInterceptors() {
        List<Interceptor> interceptorList = new ArrayList<>();
        interceptorList.add(new KsBaoInterceptor());
        return interceptorList;
    }

    @Override
    protected Interceptor getInterceptor() {
        // Returns no single interceptor; the only interceptor this client adds comes from
        // getInterceptors.
        return null;
    }

    @Override
    protected <T> Function<T, T> getAppErrorHandle() {
        // The identity function leaves each stream as it is, so this client adds no app-specific
        // error mapping.
        return tObservable -> tObservable;
    }

    @Override
    public String getFormalUrl() {
        return AppConfig.INSTANCE.getWxUrl();
    }
}
