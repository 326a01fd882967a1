package com.lanrelor.push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where the push client connects and what it registers with. The register info is
 * {"id":id,"pre":pre,"driver_id":pre + driverId}, the same real driver id that PushInit stores.
 */
public class PushConfig {

  /**
   * Fixed at construction; pre, id and driverId are set afterwards and read only when
   * getRegisterInfo builds the text.
   */
  private final String url;
  private final String host;
  private final int port;
  private String pre;
  private String id;
  private String driverId;

  public PushConfig(String url, String host, int port) {
    this.url = url;
    this.host = host;
    this.port = port;
  }

  public void setPre(String pre) {
    this.pre = pre;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setDriverId(String driverId) {
    this.driverId = driverId;
  }

  public String getUrl() {
    return url;
  }

  public String getHost() {
    return host;
  }

  public int getPort() {
    return port;
  }

  public String getRegisterInfo() {
    JSONObject info = new JSONObject();
    try {
      info.put("id", id);
      info.put("pre", pre);
      // The prefix is joined in front of the driver id, e.g. pre "d_" and driverId "42" give
      // "d_42".
      info.put("driver_id", pre + driverId);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return info.toString();
  }
}
