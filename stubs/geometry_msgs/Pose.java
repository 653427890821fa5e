// Stand-in for rosjava's generated geometry_msgs/Pose interface, which no registry here serves.
package geometry_msgs;

import org.ros.internal.message.Message;

public interface Pose extends Message {
  static final java.lang.String _TYPE = "geometry_msgs/Pose";
  /**
   * No orientation, unlike geometry_msgs/Pose.
   */
  static final java.lang.String _DEFINITION = "Point position\n";

  Point getPosition();
  void setPosition(Point value);
}
