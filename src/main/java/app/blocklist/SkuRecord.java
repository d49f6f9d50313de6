/*
 * Holds an identifier and a list of SKU strings, and maps them to and from org.json objects under
 * the keys "suid" and "sku". Reading ignores missing or unreadable keys and keeps the defaults.
 */
package app.blocklist;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SkuRecord implements Serializable {
	private String suid = null;
	private List<String> skus = new ArrayList<String>();

	public String getSuid() {
		return (this.suid);
	}

	public List<String> getSkus() {
		return (this.skus);
	}

	public static SkuRecord fromJson(final JSONObject jsonObject) {
		final SkuRecord record = new SkuRecord();

		try {
			// If the key is absent, suid stays null.
			record.suid = jsonObject.getString("suid");
		} catch (JSONException ex) {
		}

		try {
			final JSONArray array = jsonObject.getJSONArray("sku");
			int k = 0;

			// isNull is also true past the end of the array
			while (!array.isNull(k)) {
				record.skus.add(array.getString(k));
				k++;
			}
		} catch (JSONException ex) {
		}

		return record;
	}

	public static JSONObject toJson(final SkuRecord record)
	{
		final JSONObject jsonObject;

		// A null record gives null rather than an empty object.
		if (record == null) {
			jsonObject = null;
		} else {
			jsonObject = new JSONObject();

			try {
				// org.json drops the key when the value is null.
				jsonObject.put("suid", record.getSuid());
			} catch (JSONException ex) {
				ex.printStackTrace();
			}

			final JSONArray array = new JSONArray();

			for (String sku : record.getSkus()) {
				array.put(sku);
			}

			try {
				jsonObject.put("sku", array);
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		}

		return jsonObject;
	}
}
