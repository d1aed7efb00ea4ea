package vellenor.dreamapps.ir.koobbashim;

/**
 * Holds no members of its own; the permission constant is in Manifest$permission.
 */
public final class Manifest {
}
