/*
 * Declares a message type whose empty definition gives it no fields.
 */
package ixridor;

import org.ros.internal.message.Message;

public interface CargoState extends Message {
  static final java.lang.String _TYPE = "ixridor/CargoState";
  static final java.lang.String _DEFINITION = "";
}
