package com.garrilia.aviation.data.http;

import com.garrilia.aviation.data.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend services: serviceApi() and uploadApi on Constant.API_BASE_URL(), which follows
 * App.platformAppVer; serviceApiV2 on Constant.API_URL_V2; serviceApiDj on Constant.API_BASE_URL_DJ.
 * Absolute URLs in ServiceApi keep their own hosts. With the backend setting (see backend()) every
 * request goes to that address instead.
 */
public class HttpManager {

    /**
     * The backend setting: the system property aviation.backend, else the environment variable
     * AVIATION_BACKEND, such as "http://127.0.0.1:8080". Null when neither is set.
     */
    public static String backend() {
        String value = System.getProperty("aviation.backend", System.getenv("AVIATION_BACKEND"));
        return value == null || value.isEmpty() ? null : value;
    }

    /**
     * With the backend setting, sends each request to its scheme, host and port, keeping path and
     * query, and names the host it was meant for in the header X-Original-Host.
     */
    public static final Interceptor backendRedirect = chain -> {
        Request request = chain.request();
        String backend = backend();
        HttpUrl to = backend == null ? null : HttpUrl.parse(backend);
        if (to == null) return chain.proceed(request);
        HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url().host()).build());
    };

    public static final HttpManager instance = new HttpManager();

    public static HttpManager getInstance() {
        return instance;
    }

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(Constant.NETWORK_TIME, TimeUnit.SECONDS)
            .readTimeout(Constant.NETWORK_TIME, TimeUnit.SECONDS)
            .writeTimeout(Constant.NETWORK_TIME, TimeUnit.SECONDS)
            .addInterceptor(backendRedirect)
            .build();
    private final ServiceApi serviceApiV2 = create(Constant.API_URL_V2);
    private final ServiceApi serviceApiDj = create(Constant.API_BASE_URL_DJ);
    private String baseUrl;
    private ServiceApi serviceApi;

    private ServiceApi create(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ServiceApi.class);
    }

    /**
     * Rebuilt whenever Constant.API_BASE_URL() has changed since the last call.
     */
    public synchronized ServiceApi serviceApi() {
        String url = Constant.INSTANCE.API_BASE_URL();
        if (!url.equals(baseUrl)) {
            serviceApi = create(url);
            baseUrl = url;
        }
        return serviceApi;
    }

    public ServiceApi getServiceApiV2() {
        return serviceApiV2;
    }

    public ServiceApi getServiceApiDj() {
        return serviceApiDj;
    }

    /**
     * The multipart uploads go to the same address as serviceApi().
     */
    public ServiceApi getUploadApi() {
        return serviceApi();
    }
}
