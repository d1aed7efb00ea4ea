package vellenor.dreamapps.ir.koobbashim.interfaces;

/**
 * A page that can refresh itself when it is shown again.
 */
public interface Updateable {
    void update();
}
