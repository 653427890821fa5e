// Stand-in for rosjava's generated geometry_msgs/PoseStamped interface, which no registry here serves.
package geometry_msgs;

import org.ros.internal.message.Message;

import std_msgs.Header;

public interface PoseStamped extends Message {
  static final java.lang.String _TYPE = "geometry_msgs/PoseStamped";
  static final java.lang.String _DEFINITION = "Header header\nPose pose\n";

  Header getHeader();
  void setHeader(Header value);
  Pose getPose();
  void setPose(Pose value);
}
