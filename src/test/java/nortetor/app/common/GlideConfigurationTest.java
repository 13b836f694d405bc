/*
 * Checks that the app's Glide module is applied when Glide starts, through the loader it registers
 * and the size of its memory cache.
 */
package nortetor.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GlideConfigurationTest {

    @Test
    public void glideStartsWithTheAppsModule() throws Exception {
        // Glide is a process-wide singleton, so it is torn down first to make get build a fresh
        // instance with the module instead of reusing an earlier one.
        Glide.tearDown();
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        // registerComponents: web images are fetched over OkHttp
        assertTrue(glide.getRegistry().getModelLoaders(new GlideUrl("https://example.org/a.jpg")).get(0) instanceof OkHttpUrlLoader);
        // applyOptions: a 10 MB memory cache (Glide keeps it private)
        Field cache = Glide.class.getDeclaredField("memoryCache");
        cache.setAccessible(true);
        // 10L * 1024 * 1024 is 10485760 bytes; the long literal keeps the product a long to match
        // getMaxSize.
        assertEquals(10L * 1024 * 1024, ((LruResourceCache) cache.get(glide)).getMaxSize());
    }
}
