package vellenor.dreamapps.ir.koobbashim;

public final class Manifest$permission {
    /**
     * Permission name prefixed with the application package so it stays unique to this app.
     */
    public static final String C2D_MESSAGE="vellenor.dreamapps.ir.koobbashim.permission.C2D_MESSAGE";
}
