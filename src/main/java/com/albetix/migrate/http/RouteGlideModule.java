/*
 * Replaces Glide's GlideUrl-to-InputStream loader with one that applies HttpManager routing. Each
 * image URL is checked with getOriginalHost; when routing is active, the URL is rewritten by route
 * and sent with the X-Original-Host header, and otherwise the model passes unchanged to a standard
 * HttpGlideUrlLoader. applyOptions and teardown do nothing.
 */
package com.albetix.migrate.http;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

/**
 * Glide自己打开图片url：设置了albetix.server时同样改发（见HttpManager.route），在清单里登记
 */
public class RouteGlideModule implements com.bumptech.glide.module.GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes the loaders Glide registered for this model and data pair, so every
        // GlideUrl stream load passes through this factory.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                // One plain HttpGlideUrlLoader per built ModelLoader does the actual fetching for
                // both routed and unrouted URLs.
                final HttpGlideUrlLoader loader = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
                        String url = model.toStringUrl();
                        String originalHost = HttpManager.getOriginalHost(url);
                        // A null original host means the property is unset or the URL is not http
                        // or https, so the model is fetched as given.
                        if (originalHost == null) {
                            return loader.buildLoadData(model, width, height, options);
                        }
                        GlideUrl routed = new GlideUrl(HttpManager.route(url), new LazyHeaders.Builder()
                                .addHeader(HttpManager.HEADER_ORIGINAL_HOST, originalHost).build());
                        return loader.buildLoadData(routed, width, height, options);
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl model) {
                        // Every GlideUrl is accepted, because whether to route is decided per URL
                        // inside buildLoadData.
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
