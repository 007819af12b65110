// Stand-in for the QiYu customer-service SDK (com.qiyukf), written for this app from its calls; not the SDK's code.
package com.qiyukf.unicorn.api

/** Loads images for the service pages; the app passes one at config time. */
interface UnicornImageLoader
