package dark.night.nhijab.fashion;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
