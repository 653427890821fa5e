// Stand-in for rosjava's message interface (org.ros.rosjava_bootstrap:message_generation), which no registry here serves.
package org.ros.internal.message;

/**
 * Empty, unlike rosjava's, which declares toRawMessage.
 */
public interface Message {
}
