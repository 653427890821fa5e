/*
 * Tests each of the five actions by building its goal, feedback and result through one
 * DefaultMessageFactory, linking both statuses to the goal's GoalID and reading every set field
 * back. Literal expected numbers pin the constants' values. The last test parses the _DEFINITION
 * of eight feedback and result types, so each named value there must equal the int field the Java
 * type declares.
 */
package ixridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import actionlib_msgs.GoalID;
import actionlib_msgs.GoalStatus;

import geometry_msgs.Point;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.jboss.netty.buffer.ChannelBuffer;
import org.junit.Test;
import org.ros.internal.message.DefaultMessageFactory;

/** Each action's goal, feedback and result, built through the message factory as a caller builds them. */
public class ActionMessagesTest {
  /**
   * JUnit makes a new instance for each test method, so no test shares this factory with another.
   */
  private final DefaultMessageFactory factory = new DefaultMessageFactory();

  /**
   * Gives a status the goal's own GoalID, so the goal's id can be read back through the status.
   */
  private static void setStatus(GoalStatus status, GoalID goalId, byte code) {
    status.setGoalId(goalId);
    status.setStatus(code);
  }

  /**
   * Reads the id through the status's GoalID, which setStatus made the goal's, so this passes only
   * while that link holds.
   */
  private static void assertStatus(String goalId, byte code, GoalStatus status) {
    assertEquals(goalId, status.getGoalId().getId());
    assertEquals(code, status.getStatus());
  }

  @Test
  public void cargoAction() {
    CargoActionGoal goal = factory.newFromType(CargoActionGoal._TYPE);
    goal.getGoalId().setId("cargo-1");
    CargoActionFeedback feedback = factory.newFromType(CargoActionFeedback._TYPE);
    setStatus(feedback.getStatus(), goal.getGoalId(), GoalStatus.ACTIVE);
    // CargoState has no fields to fill, so the test can only check that getState hands back the
    // object it was given.
    CargoState state = factory.newFromType(CargoState._TYPE);
    feedback.getFeedback().setState(state);
    CargoActionResult result = factory.newFromType(CargoActionResult._TYPE);
    setStatus(result.getStatus(), goal.getGoalId(), GoalStatus.SUCCEEDED);
    result.getResult().setResponse(CargoResult.ARM_FAILED);
    result.getResult().setFsmResult("arm stalled");

    assertNotNull(goal.getGoal());
    assertStatus("cargo-1", GoalStatus.ACTIVE, feedback.getStatus());
    assertEquals(state, feedback.getFeedback().getState());
    assertStatus("cargo-1", GoalStatus.SUCCEEDED, result.getStatus());
    // The literal -11 is compared rather than CargoResult.ARM_FAILED, so a change to that
    // constant's value fails here.
    assertEquals(-11, result.getResult().getResponse());
    assertEquals("arm stalled", result.getResult().getFsmResult());
  }

  @Test
  public void detectionAction() {
    DetectionActionGoal goal = factory.newFromType(DetectionActionGoal._TYPE);
    goal.getGoalId().setId("detection-1");
    DetectionActionFeedback feedback = factory.newFromType(DetectionActionFeedback._TYPE);
    setStatus(feedback.getStatus(), goal.getGoalId(), GoalStatus.ACTIVE);
    feedback.getFeedback().setState(DetectionFeedback.ANALYSING);
    DetectionActionResult result = factory.newFromType(DetectionActionResult._TYPE);
    setStatus(result.getStatus(), goal.getGoalId(), GoalStatus.SUCCEEDED);
    result.getResult().setResponse(DetectionResult.SUCCESS);
    result.getResult().setResult("cargo found");
    // Nested fields are set in place through the getters; no Header, PoseStamped or Point is built
    // by hand.
    result.getResult().getCargoPose().getHeader().setFrameId("map");
    Point position = result.getResult().getCargoPose().getPose().getPosition();
    position.setX(1.5);
    position.setY(-0.25);
    position.setZ(0.75);

    assertNotNull(goal.getGoal());
    assertStatus("detection-1", GoalStatus.ACTIVE, feedback.getStatus());
    assertEquals(1, feedback.getFeedback().getState());
    assertStatus("detection-1", GoalStatus.SUCCEEDED, result.getStatus());
    assertEquals(1, result.getResult().getResponse());
    assertEquals("cargo found", result.getResult().getResult());
    assertEquals("map", result.getResult().getCargoPose().getHeader().getFrameId());
    Point read = result.getResult().getCargoPose().getPose().getPosition();
    // A delta of 0 asks for exact equality, which holds because 1.5, -0.25 and 0.75 are exact in
    // binary floating point.
    assertEquals(1.5, read.getX(), 0);
    assertEquals(-0.25, read.getY(), 0);
    assertEquals(0.75, read.getZ(), 0);
  }

  @Test
  public void imageInspectionAction() {
    ImageInspectionActionGoal goal = factory.newFromType(ImageInspectionActionGoal._TYPE);
    goal.getGoalId().setId("image-1");
    ImageInspectionActionFeedback feedback = factory.newFromType(ImageInspectionActionFeedback._TYPE);
    setStatus(feedback.getStatus(), goal.getGoalId(), GoalStatus.ACTIVE);
    feedback.getFeedback().setState(ImageInspectionFeedback.ANALYSING);
    ImageInspectionActionResult result = factory.newFromType(ImageInspectionActionResult._TYPE);
    setStatus(result.getStatus(), goal.getGoalId(), GoalStatus.SUCCEEDED);
    result.getResult().setResponse(ImageInspectionResult.VENT_OBSTRUCTED);
    result.getResult().setResult("vent blocked");

    assertNotNull(goal.getGoal());
    assertStatus("image-1", GoalStatus.ACTIVE, feedback.getStatus());
    assertEquals(1, feedback.getFeedback().getState());
    assertStatus("image-1", GoalStatus.SUCCEEDED, result.getStatus());
    assertEquals(2, result.getResult().getResponse());
    assertEquals("vent blocked", result.getResult().getResult());
  }

  @Test
  public void inspectionAction() {
    InspectionActionGoal goal = factory.newFromType(InspectionActionGoal._TYPE);
    goal.getGoalId().setId("inspection-1");
    InspectionActionFeedback feedback = factory.newFromType(InspectionActionFeedback._TYPE);
    setStatus(feedback.getStatus(), goal.getGoalId(), GoalStatus.ACTIVE);
    InspectionState state = factory.newFromType(InspectionState._TYPE);
    feedback.getFeedback().setState(state);
    InspectionActionResult result = factory.newFromType(InspectionActionResult._TYPE);
    setStatus(result.getStatus(), goal.getGoalId(), GoalStatus.SUCCEEDED);
    result.getResult().setResponse(InspectionResult.SUCCESS);
    result.getResult().setFsmResult("two poses inspected");
    // Each writeByte appends at the writer index, so the buffers hold the codes in write order:
    // vents 1 then 2, geometry 3 then -9.
    result.getResult().getVentResult().writeByte(InspectionResult.VENT_FREE);
    result.getResult().getVentResult().writeByte(InspectionResult.VENT_OBSTRUCTED);
    result.getResult().getGeometryResult().writeByte(InspectionResult.PIC_ACQUIRED);
    result.getResult().getGeometryResult().writeByte(InspectionResult.INCONCLUSIVE);

    assertNotNull(goal.getGoal());
    assertStatus("inspection-1", GoalStatus.ACTIVE, feedback.getStatus());
    assertEquals(state, feedback.getFeedback().getState());
    assertStatus("inspection-1", GoalStatus.SUCCEEDED, result.getStatus());
    assertEquals(1, result.getResult().getResponse());
    assertEquals("two poses inspected", result.getResult().getFsmResult());
    ChannelBuffer vents = result.getResult().getVentResult();
    ChannelBuffer geometry = result.getResult().getGeometryResult();
    // readableBytes is the writer index minus the reader index, which is 2 after two writes;
    // getByte reads by absolute index without moving the reader index.
    assertEquals(2, vents.readableBytes());
    assertEquals(1, vents.getByte(0));
    assertEquals(2, vents.getByte(1));
    assertEquals(2, geometry.readableBytes());
    assertEquals(3, geometry.getByte(0));
    // writeByte keeps the low 8 bits and getByte returns a signed byte, so INCONCLUSIVE reads back
    // as -9.
    assertEquals(-9, geometry.getByte(1));
  }

  @Test
  public void volumeInspectionAction() {
    VolumeInspectionActionGoal goal = factory.newFromType(VolumeInspectionActionGoal._TYPE);
    goal.getGoalId().setId("volume-1");
    VolumeInspectionActionFeedback feedback = factory.newFromType(VolumeInspectionActionFeedback._TYPE);
    setStatus(feedback.getStatus(), goal.getGoalId(), GoalStatus.ACTIVE);
    feedback.getFeedback().setState(VolumeInspectionFeedback.COLLECTING_DATA);
    VolumeInspectionActionResult result = factory.newFromType(VolumeInspectionActionResult._TYPE);
    setStatus(result.getStatus(), goal.getGoalId(), GoalStatus.SUCCEEDED);
    result.getResult().setResponse(VolumeInspectionResult.FAILED);
    result.getResult().setResult("map incomplete");

    assertNotNull(goal.getGoal());
    assertStatus("volume-1", GoalStatus.ACTIVE, feedback.getStatus());
    assertEquals(1, feedback.getFeedback().getState());
    assertStatus("volume-1", GoalStatus.SUCCEEDED, result.getStatus());
    // As with the other literals, -1 pins the value of VolumeInspectionResult.FAILED.
    assertEquals(-1, result.getResult().getResponse());
    assertEquals("map incomplete", result.getResult().getResult());
  }

  /** The codes are what a result means to the other side of the action: Java and _DEFINITION must agree. */
  @Test
  public void javaCodesMatchTheirDefinitions() throws Exception {
    // Each listed type must declare a public _DEFINITION, or getField throws NoSuchFieldException
    // and the test fails.
    Class<?>[] withCodes = {CargoResult.class, DetectionFeedback.class, DetectionResult.class,
        ImageInspectionFeedback.class, ImageInspectionResult.class, InspectionResult.class,
        VolumeInspectionFeedback.class, VolumeInspectionResult.class};
    for (Class<?> type : withCodes) {
      Map<String, Integer> defined = new HashMap<>();
      // Constant lines are the uncommented ones that hold "=": a line "int8 X = -11" loses its
      // type up to the first space, splits into " X " and " -11", and maps X to -11.
      for (String line : ((String) type.getField("_DEFINITION").get(null)).split("\n")) {
        if (!line.startsWith("#") && line.contains("=")) {
          // A constant line with no space makes indexOf return -1, and substring then throws
          // StringIndexOutOfBoundsException.
          String[] nameAndValue = line.substring(line.indexOf(' ')).split("=");
          defined.put(nameAndValue[0].trim(), Integer.valueOf(nameAndValue[1].trim()));
        }
      }
      Map<String, Integer> declared = new HashMap<>();
      // getFields lists public fields, inherited ones included; keeping only int fields drops the
      // String _TYPE and _DEFINITION, and a constant of any other type would leave the two maps
      // unequal.
      for (Field field : type.getFields()) {
        if (field.getType() == int.class) {
          declared.put(field.getName(), field.getInt(null));
        }
      }
      // Map equality ignores order, and the class name in the message tells which type disagreed.
      assertEquals(type.getSimpleName(), defined, declared);
    }
  }
}
