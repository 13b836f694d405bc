package nortetor.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "examplematch.android.malayalam";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "regionalmatch";
  public static final int VERSION_CODE = 72;
  public static final String VERSION_NAME = "5.0";
  public static final String API_BASE_URL = "oapi.examplematch.example/";
  public static final String IMAGE_BASE_URL = "https://image.examplematch.example/";
  public static final String NG_BASE_URL = "https://ng.examplematch.example/";
  public static final String WEB_URL = "https://www.examplematch.example/intermediatepage-language.html?";
  public static final int BUILD_NUMBER = 118;
}
