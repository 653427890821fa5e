// Stand-in for rosjava's message factory (org.ros.rosjava_bootstrap:message_generation), which no registry here serves.
package org.ros.internal.message;

import java.lang.reflect.Proxy;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jboss.netty.buffer.ChannelBuffers;

/**
 * Builds a message of a type such as "ixridor/CargoActionGoal" from its interface's _DEFINITION: each
 * "type name" line is a field, read and written by the interface's getters and setters.
 */
public class DefaultMessageFactory {

  @SuppressWarnings("unchecked")
  public <T> T newFromType(String messageType) {
    Class<?> type;
    String definition;
    try {
      type = Class.forName(messageType.replace('/', '.'));
      definition = (String) type.getField("_DEFINITION").get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Unknown message type: " + messageType, e);
    }
    String pkg = messageType.substring(0, messageType.indexOf('/') + 1);
    Map<String, Object> fields = new LinkedHashMap<>();
    for (String line : definition.split("\n")) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#") || line.contains("=")) {
        continue;
      }
      String[] typeAndName = line.split("\\s+");
      fields.put(typeAndName[1], initialValue(typeAndName[0], pkg));
    }
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      String name = method.getName();
      switch (name) {
        case "toString":
          return messageType + fields;
        // Equality here is by identity, unlike rosjava's own messages, which compare their fields.
        case "equals":
          return proxy == args[0];
        case "hashCode":
          return System.identityHashCode(proxy);
        default:
          break;
      }
      String field = name.substring(3).replaceAll("(.)(\\p{Upper})", "$1_$2").toLowerCase();
      if (!fields.containsKey(field)) {
        throw new IllegalStateException(messageType + " has no field for " + name);
      }
      if (name.startsWith("set")) {
        fields.put(field, args[0]);
        return null;
      }
      return fields.get(field);
    });
  }

  private Object initialValue(String fieldType, String pkg) {
    switch (fieldType) {
      case "int8":
      case "uint8":
        return (byte) 0;
      case "int32":
      case "uint32":
        return 0;
      case "float64":
        return 0.0;
      case "string":
        return "";
      case "int8[]":
        return ChannelBuffers.dynamicBuffer(ByteOrder.LITTLE_ENDIAN, 0);
      case "Header":
        return newFromType("std_msgs/Header");
      default:
        return newFromType(fieldType.contains("/") ? fieldType : pkg + fieldType);
    }
  }
}
