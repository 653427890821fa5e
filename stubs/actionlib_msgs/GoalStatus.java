// Stand-in for rosjava's generated actionlib_msgs/GoalStatus interface, which no registry here serves.
package actionlib_msgs;

import org.ros.internal.message.Message;

public interface GoalStatus extends Message {
  static final java.lang.String _TYPE = "actionlib_msgs/GoalStatus";
  /**
   * Lacks text and the other codes actionlib defines.
   */
  static final java.lang.String _DEFINITION = "GoalID goal_id\nuint8 status\nuint8 ACTIVE = 1\nuint8 SUCCEEDED = 3\n";
  static final byte ACTIVE = 1;
  static final byte SUCCEEDED = 3;

  GoalID getGoalId();
  void setGoalId(GoalID value);
  byte getStatus();
  void setStatus(byte value);
}
