// Stand-in for rosjava's generated actionlib_msgs/GoalID interface, which no registry here serves.
package actionlib_msgs;

import org.ros.internal.message.Message;

public interface GoalID extends Message {
  static final java.lang.String _TYPE = "actionlib_msgs/GoalID";
  /**
   * Omits stamp, unlike actionlib's GoalID.
   */
  static final java.lang.String _DEFINITION = "string id\n";

  java.lang.String getId();
  void setId(java.lang.String value);
}
