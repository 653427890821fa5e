/*
 * Creates an Inspection goal, then a feedback and a result whose statuses carry that goal's
 * GoalID, fills the result's vent buffer from the remaining arguments, and prints the three
 * messages with the codes read back.
 */
package ixridor.example;

import actionlib_msgs.GoalStatus;

import ixridor.InspectionActionFeedback;
import ixridor.InspectionActionGoal;
import ixridor.InspectionActionResult;
import ixridor.InspectionResult;

import org.jboss.netty.buffer.ChannelBuffer;
import org.ros.internal.message.DefaultMessageFactory;

/**
 * Builds an Inspection action's goal, feedback and result through the message factory and prints them.
 * Arguments: a goal id, then one vent code per inspection pose, e.g. "goal-7 1 2 -9".
 */
public class InspectionExample {

  public static void main(String[] args) {
    DefaultMessageFactory factory = new DefaultMessageFactory();

    InspectionActionGoal goal = factory.newFromType(InspectionActionGoal._TYPE);
    // Without arguments, args[0] throws ArrayIndexOutOfBoundsException before anything is printed.
    goal.getGoalId().setId(args[0]);

    InspectionActionFeedback feedback = factory.newFromType(InspectionActionFeedback._TYPE);
    feedback.getStatus().setGoalId(goal.getGoalId());
    feedback.getStatus().setStatus(GoalStatus.ACTIVE);

    InspectionActionResult result = factory.newFromType(InspectionActionResult._TYPE);
    result.getStatus().setGoalId(goal.getGoalId());
    result.getStatus().setStatus(GoalStatus.SUCCEEDED);
    result.getResult().setResponse(InspectionResult.SUCCESS);
    ChannelBuffer ventResult = result.getResult().getVentResult();
    StringBuilder ventCodes = new StringBuilder();
    // The buffer starts empty, so argument i lands at index i - 1: "g 4 -9" writes 4 then -9 and
    // reads them back from indices 0 and 1.
    for (int i = 1; i < args.length; i++) {
      // Byte.parseByte throws NumberFormatException for text outside -128..127, such as "200".
      ventResult.writeByte(Byte.parseByte(args[i]));
      ventCodes.append(' ').append(ventResult.getByte(i - 1));
    }

    System.out.println("goal: " + goal);
    System.out.println("feedback: " + feedback);
    System.out.println("result: " + result);
    System.out.println("vent_result:" + ventCodes);
  }
}
