/*
 * Declares a public class with no fields, constructors or methods.
 */
package vellenor.dreamapps.ir.koobbashim.handler;

public class WebServiceResponseHandler {
}
