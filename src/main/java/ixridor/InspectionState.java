/*
 * Declares a message type with an empty definition, and so no fields.
 */
package ixridor;

import org.ros.internal.message.Message;

public interface InspectionState extends Message {
  static final java.lang.String _TYPE = "ixridor/InspectionState";
  static final java.lang.String _DEFINITION = "";
}
