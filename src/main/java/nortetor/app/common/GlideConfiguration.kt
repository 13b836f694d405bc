/*
 * Registers a Glide app module that sends Glide's URL image loads through the OkHttp client built
 * by RetroConnect.createDefaultClient, and caps Glide's in-memory resource cache at 10 MiB.
 */
package nortetor.app.common

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import nortetor.app.model.api.RetroConnect

@GlideModule
class GlideConfiguration : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {


        // replace swaps Glide's default GlideUrl-to-InputStream loader, so every network image
        // fetch goes through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(RetroConnect.getInstance().createDefaultClient()))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {

        //10485760 Bytes
        builder.setMemoryCache(LruResourceCache((10*1024*1024).toLong()))
    }

}
