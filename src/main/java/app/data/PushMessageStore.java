/*
 * Stores push messages in the SQLite table push_message and reads them back by guide id. The
 * constructor opens one writable database through the helper, and every insert and query uses that
 * handle. toContentValues turns a message into column values for both single and batch inserts.
 * queryByGuide returns pages of up to 200 rows, newest push_id first, and exists checks whether a
 * guide id and push id pair is already stored. A public static set of integer codes is filled once
 * when the class loads.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnevex.guide.data.bean.PlatformMessage;
import com.evnevex.guide.db.MessageDbHelper;
import com.evnevex.tools.Logger2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PushMessageStore {

	/**
	 * Row count for one page of queryByGuide; it is bound as the count in "limit ?,?".
	 */
	private static final int pageSize = 200;

	/**
	 * Public and mutable, filled once by the static block; as a HashSet it keeps a single copy of
	 * codes added twice, such as 51, 106 and 108.
	 */
	public static final Set<Integer> messageCodes = new HashSet<>();

	SQLiteDatabase database;
	
	static {
		messageCodes.add(56);
		messageCodes.add(59);
		messageCodes.add(90);
		messageCodes.add(198);
		messageCodes.add(199);

		messageCodes.add(204);
		messageCodes.add(256);
		messageCodes.add(260);

		messageCodes.add(255);
		messageCodes.add(292);
		
		
		
		messageCodes.add(262);
		messageCodes.add(263);
		messageCodes.add(265);
		messageCodes.add(266);

		messageCodes.add(42);
		messageCodes.add(43);
		messageCodes.add(44);
		messageCodes.add(45);
		messageCodes.add(46);
		messageCodes.add(47);
		
		messageCodes.add(49);
		messageCodes.add(113);
		messageCodes.add(210);
		messageCodes.add(232);
		messageCodes.add(257);

		messageCodes.add(48);
		messageCodes.add(50);
		messageCodes.add(52);
		messageCodes.add(53);
		messageCodes.add(54);
		messageCodes.add(55);
		
	

		messageCodes.add(75);
		messageCodes.add(121);
		
		messageCodes.add(57);
		messageCodes.add(58);

		messageCodes.add(95);		
		messageCodes.add(96);
		messageCodes.add(97);
		messageCodes.add(98);
		messageCodes.add(99);
		messageCodes.add(100);
		messageCodes.add(101);
		messageCodes.add(102);
		messageCodes.add(103);
		messageCodes.add(104);
		messageCodes.add(105);
		messageCodes.add(106);		
		messageCodes.add(107);
		messageCodes.add(108);
		messageCodes.add(109);
		messageCodes.add(110);
		messageCodes.add(111);
		messageCodes.add(112);
		
		messageCodes.add(115);
		
		messageCodes.add(156);
		messageCodes.add(158);
		messageCodes.add(159);
		
		messageCodes.add(193);
		messageCodes.add(207);
		
		messageCodes.add(223);
		messageCodes.add(224);
		
		messageCodes.add(51);
		
		
		messageCodes.add(73);
		
		messageCodes.add(76);
		
		messageCodes.add(209);
		messageCodes.add(264);

		messageCodes.add(123);

		messageCodes.add(116);
		messageCodes.add(117);
		messageCodes.add(124);
		
		messageCodes.add(261);

		messageCodes.add(120);
		
		messageCodes.add(203);
		
		messageCodes.add(106);
		messageCodes.add(108);
		
		messageCodes.add(277);
		messageCodes.add(278);

		messageCodes.add(51);

		messageCodes.add(280);

		messageCodes.add(275);
		messageCodes.add(276);
	}

	public PushMessageStore(Context context) {
		// Opened once at construction and held for the object's lifetime.
		database = new MessageDbHelper(context).getWritableDatabase();
	}

	public long insert(PlatformMessage pm) {
		// Returns the new row id, or -1 if SQLiteDatabase.insert fails.
		return database.insert("push_message", null, toContentValues(pm));
	}

	public void insertAll(List<PlatformMessage> pms) {
		// A null or empty list returns before any transaction is started.
		if (pms == null || pms.size() == 0) {
			return;
		}

		// All rows are inserted inside one transaction so they commit together; each insert's
		// return value is ignored, so one failed row does not stop the loop.
		database.beginTransaction();

		for (int i = 0; i < pms.size(); i++) {
			PlatformMessage pm = pms.get(i);
			database.insert("push_message", null, toContentValues(pm));
		}

		// Marking the transaction successful before endTransaction is what makes the batch commit;
		// ending without it rolls back.
		database.setTransactionSuccessful();
		database.endTransaction();
	}
	
	/**
	 * 查询消息是否已经存在
	 */
	public boolean exists(String guideId, int push_id) {
		String sql = "select * from push_message where message_guide_id=? and push_id=?";

		Logger2.logDebug("sql:" + sql);

		Cursor cursor = null;
		int listCount = 0;
		try {
			String[] selectionArgs = new String[] { guideId, String.valueOf(push_id) };

			// Only the number of matching rows is used, not their contents.
			cursor = database.rawQuery(sql, selectionArgs);

			if (cursor != null) {
				listCount = cursor.getCount();
				Logger2.logDebug("list count:" + listCount);
			}

		} catch (Exception e) {
			// Any exception is logged and leaves listCount at 0, so a failed query reports false.
			Logger2.logError("error:" + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return listCount > 0;
	}

	
	/**
	 * offset is the number of rows skipped, so offset 0 returns the 200 highest push_ids for the
	 * guide and offset 200 returns the next 200; on an exception the rows read so far are
	 * returned, or an empty list.
	 */
	public List<PlatformMessage> queryByGuide(String guideId, int offset) {
		List<PlatformMessage> list = new ArrayList<PlatformMessage>();
		
		String sql = "select * from push_message where message_guide_id=? order by push_id desc limit ?,?";
		
		Logger2.logDebug("sql:" + sql);
		
		Cursor cursor = null;
		try {
			// Arguments bind in order to guide id, offset and pageSize; SQLite reads "limit a,b"
			// as skip a rows, then return at most b.
			String[] selectionArgs = new String[] { guideId, String.valueOf(offset), String.valueOf(pageSize) };
			
			cursor = database.rawQuery(sql, selectionArgs);
			
			int listCount = 0;
			if (cursor != null) {
				while (cursor.moveToNext()) {
					PlatformMessage message = new PlatformMessage();

					// Columns are found by name, so their order in the table does not matter;
					// message_type_name, which toContentValues writes, is not read back here.
					message.title = cursor.getString(cursor.getColumnIndex("message_title"));
					message.content = cursor.getString(cursor.getColumnIndex("message_content"));
					message.extras = cursor.getString(cursor.getColumnIndex("message_extra"));
					message.guide_id = cursor.getString(cursor.getColumnIndex("message_guide_id"));
					
					message.message_type = cursor.getInt(cursor.getColumnIndex("message_type"));
					message.push_time = cursor.getString(cursor.getColumnIndex("push_time"));
					message.push_id = cursor.getInt(cursor.getColumnIndex("push_id"));
					
					message.template_id = cursor.getInt(cursor.getColumnIndex("message_template_id"));
					message.templateType = cursor.getString(cursor.getColumnIndex("message_template_type"));
					
					list.add(message);
				}

				Logger2.logDebug("list count:" + listCount);
			}
		} catch (Exception e) {
			Logger2.logError("error:" + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return list;
	}

	/**
	 * Shared by insert and insertAll so both write the same column names that queryByGuide reads.
	 */
	private ContentValues toContentValues(PlatformMessage pm) {
		ContentValues values = new ContentValues();
		
		values.put("message_guide_id", pm.guide_id);
		values.put("message_content", pm.content);
		values.put("message_type_name", pm.messageTypeName);
		values.put("message_type", pm.message_type);
		values.put("message_extra", pm.extras);
		values.put("push_id", pm.push_id);
		values.put("message_template_id", pm.template_id);		
		values.put("message_template_type", pm.templateType);
		values.put("message_title", pm.title);
		values.put("push_time", pm.push_time);

		return values;
	}
}
