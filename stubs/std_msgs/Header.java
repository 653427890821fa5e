// Stand-in for rosjava's generated std_msgs/Header interface, which no registry here serves.
package std_msgs;

import org.ros.internal.message.Message;

public interface Header extends Message {
  static final java.lang.String _TYPE = "std_msgs/Header";
  /**
   * No seq or stamp, unlike std_msgs/Header.
   */
  static final java.lang.String _DEFINITION = "string frame_id\n";

  java.lang.String getFrameId();
  void setFrameId(java.lang.String value);
}
