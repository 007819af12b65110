package com.fenvatec.biz_base.net.basenet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of an RxJava2 + Retrofit client: a subclass names the server (getFormalUrl), its
 * interceptors and an app-level mapping of every response (getAppErrorHandle).
 */
public abstract class AbstractNetwork {

    /** one Retrofit per base URL */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public abstract <T> T getService(Class<T> service);

    public abstract <T> T getCacheService(Class<T> clazz);

    protected abstract List<Interceptor> getInterceptors();

    /** an extra interceptor, may be null */
    protected abstract Interceptor getInterceptor();

    protected abstract <T> Function<T, T> getAppErrorHandle();

    public abstract String getFormalUrl();

    protected synchronized <T> Retrofit initRetrofit(Class<T> service) {
        String baseUrl = getFormalUrl();
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            List<Interceptor> interceptors = getInterceptors();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    client.addInterceptor(interceptor);
                }
            }
            if (getInterceptor() != null) {
                client.addInterceptor(getInterceptor());
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /** no response cache: the plain service */
    protected <T> T initRxCache(Class<T> clazz) {
        return initRetrofit(clazz).create(clazz);
    }

    /**
     * Runs the request on the io scheduler, maps each response through getAppErrorHandle, and
     * delivers it to observer on the main thread.
     */
    public <T> ObservableTransformer<T, T> applySchedulers(final Observer<T> observer) {
        return upstream -> {
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .map(this.<T>getAppErrorHandle())
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(observer);
            return observable;
        };
    }
}
