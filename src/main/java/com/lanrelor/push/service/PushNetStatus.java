package com.lanrelor.push.service;

/**
 * State of the active network.
 */
public enum PushNetStatus {
  /**
   * CONNECTING is a network that is connecting but not yet connected.
   */
  CONNECT, CONNECTING, NOT_CONNECT
}
