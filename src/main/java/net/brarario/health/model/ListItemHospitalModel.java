/*
 * One hospital entry, built from server JSON, from a Baidu map search result plus the user's
 * position, or from a Parcel. The JSON and map paths fill the same fields, so the map path puts
 * fixed values where the search result has no data. writeToParcel and the Parcel constructor move
 * every field in one fixed order.
 */
package net.brarario.health.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.json.JSONObject;

public class ListItemHospitalModel implements Parcelable {
    public long id;// id
    public String level; // 医院级别
    public String name; // 名称
    public String address;// 地址
    public String logo; // 图片
    public String tel; // 电话
    public String longitude; // 经度
    public String latitude;// 纬度
    public int distance; // 距离
    public long register;

    public ListItemHospitalModel() {

    }

    public ListItemHospitalModel(JSONObject json) {
        id = json.optLong("id");
        register = json.optLong("register");
        level = json.optString("level");
        // A missing or empty level becomes the literal "level", the same placeholder the map
        // constructor uses.
        if (json.optString("level").equals("")) {
            level = "level";
        }
        name = json.optString("name");
        address = json.optString("address");
        logo = json.optString("logo");
        tel = json.optString("tel");
        longitude = json.optString("longitude");
        latitude = json.optString("latitude");
        distance = json.optInt("distance");
    }

    public ListItemHospitalModel(MKPoiInfo item, GeoPoint myPoint) {
        id = 0;
        register = 1;
        level = "level";
        name = item.name;
        address = item.address;
        logo = "logo";
        tel = item.phoneNum;
        // The coordinates are the GeoPoint's degrees times one million, stored as strings; for
        // example, latitude 39.9 becomes "39900000".
        longitude = String.valueOf(item.pt.getLongitudeE6());
        latitude = String.valueOf(item.pt.getLatitudeE6());
        // DistanceUtil returns the distance from myPoint to the result as a double. The cast drops
        // the fraction, so 1234.9 becomes 1234.
        distance = (int) DistanceUtil.getDistance(myPoint, item.pt);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ListItemHospitalModel(Parcel in) {
        id = in.readLong();
        level = in.readString();
        name = in.readString();
        address = in.readString();
        logo = in.readString();
        tel = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        distance = in.readInt();
        register = in.readLong();
    }

    /**
     * Android reads this static CREATOR field to rebuild objects from a Parcel through the
     * protected constructor.
     */
    public static final Creator<ListItemHospitalModel> CREATOR = new Creator<ListItemHospitalModel>() {
        public ListItemHospitalModel createFromParcel(Parcel in) {
            return new ListItemHospitalModel(in);
        }

        public ListItemHospitalModel[] newArray(int size) {
            return new ListItemHospitalModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(level);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(logo);
        dest.writeString(tel);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeInt(distance);
        dest.writeLong(register);
    }
}
