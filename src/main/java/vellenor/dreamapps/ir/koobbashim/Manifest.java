package vellenor.dreamapps.ir.koobbashim;

/**
 * Holds no members of its own; the permission constant is in Manifest.permission.
 */
public final class Manifest {

    public static final class permission {
        /**
         * Permission name prefixed with the application package so it stays unique to this app.
         */
        public static final String C2D_MESSAGE="vellenor.dreamapps.ir.koobbashim.permission.C2D_MESSAGE";
    }
}
