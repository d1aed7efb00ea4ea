/*
 * An empty serializable class with no fields and no behaviour of its own.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import java.io.Serializable;

class PlaceholderSerializableModel  implements Serializable{
}
