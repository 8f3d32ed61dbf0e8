/*
 * Keeps the per-day fee rows of a guide's order in the local database and recomputes each row's
 * applied fee whenever one fee part changes. The apply and reset methods find a row by date, or
 * take the first row of the order when no date is given, and create a row when none exists. They
 * change one fee part, then store the sum of the time, distance, night and other fees as the
 * applied fee. Extra named costs live in a separate table linked by the row id; they are loaded
 * into the row's list and summed into its other fee.
 */
package app.data;

import android.text.TextUtils;

import com.evnevex.guide.data.bean.OrderMoneyUnitBean;
import com.evnevex.guide.data.entity.DayPriceInfo;
import com.evnevex.guide.data.entity.DayPriceOther;
import com.evnevex.guide.db.UserDatabase;

import java.util.List;

public class DayPriceUtil {
    private static final String GUIDE_ID = "guideId";
    private static final String ORDER_NO = "orderNo";

    /**
     * Each row gets its other-cost list attached. An empty result is returned as is, and a failed
     * cost lookup leaves that row's list null.
     */
    public static List<DayPriceInfo> findList(String guideId, String orderNo) {
        List<DayPriceInfo> infoList = UserDatabase.getInstance().getDayPriceInfoDao().findOrderInfos(guideId, orderNo);
        if (infoList != null && infoList.size() > 0) {
            for (DayPriceInfo info : infoList) {
                info.setOtherCostList(findOthers(info.getId()));
            }
        }

        return infoList;
    }


    /**
     * Picks the row the same way findInfo does. Any exception, including a database failure, is
     * printed and swallowed, so callers get no sign of failure.
     */
    public static void resetDistanceAndTimeFees(String guideId, String orderNo, String dailyDate) {
        try {
            DayPriceInfo info;
            if (!TextUtils.isEmpty(dailyDate)) {
                info = findByDate(guideId, orderNo, dailyDate);
            } else {
                info = findByOrder(guideId, orderNo);
            }

            if (info != null) {
                info.setOverDistance(0);
                info.setUnitDistancePrice(0.0);
                info.setOverDistancePrice(0.0);
                info.setOverTime(0);
                info.setUnitTimePrice(0.0);
                info.setOverTimePrice(0.0);
                // Both prices are already zero here, so the applied fee becomes night fee plus
                // other fee: with 100 and 30 stored, it is 130.
                double totalFee = DayPriceUtil.totalFee(info) - info.getOverDistancePrice() - info.getOverTimePrice();
                info.setApplyfee(totalFee);
                UserDatabase.getInstance().getDayPriceInfoDao().update(info);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetNightFee(String guideId, String orderNo, String dailyDate) {
        try {
            DayPriceInfo info;
            if (!TextUtils.isEmpty(dailyDate)) {
                info = findByDate(guideId, orderNo, dailyDate);
            } else {
                info = findByOrder(guideId, orderNo);
            }

            if (info != null) {
                info.setNightServer(false);
                info.setNightFee(0.0);
                // The night fee is zero here, so the applied fee is the over-time price plus the
                // over-distance price plus the other fee.
                double totalFee = DayPriceUtil.totalFee(info) - info.getNightFee();
                info.setApplyfee(totalFee);
                UserDatabase.getInstance().getDayPriceInfoDao().update(info);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The cost row is updated before its siblings are reloaded, so the new value is part of the
     * sum. Costs of 30 and 20, with the second edited to 50, give an other fee of 80, and the
     * applied fee is then rebuilt from it.
     */
    public static void saveOtherCost(DayPriceOther other) {
        try {
            UserDatabase.getInstance().getDayPriceOtherDao().update(other);
            DayPriceInfo info = UserDatabase.getInstance().getDayPriceInfoDao().findById(other.getDayPriceId());
            if (info != null) {
                info.setOtherCostList(findOthers(other.getDayPriceId()));
                info.setOtherFee1(sumOtherCosts(info.getOtherCostList()));
                info.setApplyfee(DayPriceUtil.totalFee(info));
                DayPriceUtil.saveInfo(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static DayPriceInfo findByDate(String guideId, String orderNo, String dailyDate) {
        DayPriceInfo info = UserDatabase.getInstance().getDayPriceInfoDao().findByDate(guideId, orderNo, dailyDate);
        if (info != null) {
            info.setOtherCostList(findOthers(info.getId()));
        }
        return info;
    }

    public static DayPriceInfo findByOrder(String guideId, String orderNo) {
        DayPriceInfo info = UserDatabase.getInstance().getDayPriceInfoDao().findOrder(guideId, orderNo);
        if (info != null) {
            info.setOtherCostList(findOthers(info.getId()));
        }
        return info;
    }

    public static Double sumPrice(String guideId, String orderNo) {
        List<DayPriceInfo> list = findList(guideId, orderNo);
        return DayPriceInfo.getSumPrice(list);
    }

    /**
     * An id of 0 marks a row not yet stored, so it is inserted; any other id updates the matching
     * row. The id returned by insert is not kept on info. Returns false only when the database
     * call throws.
     */
    public static boolean saveInfo(DayPriceInfo info) {
        try {
            if (info.getId() == 0) {
                UserDatabase.getInstance().getDayPriceInfoDao().insert(info);
            } else {
                UserDatabase.getInstance().getDayPriceInfoDao().update(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Example: over-time 150, over-distance 0, night 100 and other 30 give 280.
     */
    private static double totalFee(DayPriceInfo info) {
        return info.getOverTimePrice() + info.getOverDistancePrice() + info.getNightFee() + info.getOtherFee1();
    }

    /**
     * A null or empty list sums to 0, and the int values accumulate as a double.
     */
    private static double sumOtherCosts(List<DayPriceOther> otherList) {
        double totalFee = 0;
        if (otherList != null && otherList.size() > 0) {
            for (DayPriceOther other : otherList) {
                totalFee += other.getValue();
            }
        }
        return totalFee;
    }

    /**
     * An empty or null date selects the first row of the order. Any exception yields null, which
     * the apply methods treat as "no row" and answer by creating a new one.
     */
    public static DayPriceInfo findInfo(String guideId, String orderNo, String dailyDate) {
        DayPriceInfo info = null;
        try {
            if (!TextUtils.isEmpty(dailyDate)) {
                info = findByDate(guideId, orderNo, dailyDate);
            } else {
                info = findByOrder(guideId, orderNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return info;
    }

    /**
     * Charges per minute, so 30 minutes at a rate of 2.0 gives 60. Distance, night and other fees
     * on the row are left as stored and still count in the applied fee.
     */
    public static void applyOverTime(String guideId, String orderNo, int overTime, String dailyDate, OrderMoneyUnitBean unitBean) {
        DayPriceInfo info = findInfo(guideId, orderNo, dailyDate);
        if (info == null) {
            info = new DayPriceInfo();
            info.setDailyDate(dailyDate);
            info.setGuideId(guideId);
            info.setOrderNo(orderNo);
        }
        double chargePer = overTime * unitBean.getChargePerMinute();
        info.setOverTime(overTime);
        info.setUnitTimePrice(unitBean.getChargePerMinute());
        info.setOverTimePrice(chargePer);
        double totalFee = DayPriceUtil.totalFee(info);
        info.setApplyfee(totalFee);

        saveInfo(info);
    }

    /**
     * Only the larger of the time and distance charges is recorded, and a tie goes to time. The
     * other side is cleared to zero. Example: 3 × 50 = 150 versus 20 × 6 = 120 stores
     * time. The time charge uses chargePerHour, so overTime is multiplied by that rate as given.
     */
    public static void applyTimeOrDistance(String guideId, String orderNo, String dailyDate, int overTime, int overDistance, OrderMoneyUnitBean unitBean) {
        DayPriceInfo info = findInfo(guideId, orderNo, dailyDate);
        if (info == null) {
            info = new DayPriceInfo();
            info.setDailyDate(dailyDate);
            info.setGuideId(guideId);
            info.setOrderNo(orderNo);
        }

        double minuteFee = overTime * unitBean.getChargePerHour();
        double distanceFee = overDistance * unitBean.getChargePerKm();
        if (minuteFee >= distanceFee) {
            info.setOverTime(overTime);
            info.setUnitTimePrice(unitBean.getChargePerHour());
            info.setOverTimePrice(minuteFee);
            info.setOverDistance(0);
            info.setUnitDistancePrice(0.0);
            info.setOverDistancePrice(0.0);
        } else {
            info.setOverTime(0);
            info.setUnitTimePrice(0.0);
            info.setOverTimePrice(0.0);
            info.setOverDistance(overDistance);
            info.setUnitDistancePrice(unitBean.getChargePerKm());
            info.setOverDistancePrice(distanceFee);
        }

        // Night and other fees already on the row are added to whichever charge was kept.
        double totalFee = DayPriceUtil.totalFee(info);
        info.setApplyfee(totalFee);

        saveInfo(info);
    }

    /**
     * Sets the night fee to the flat night charge, replacing any earlier night fee rather than
     * adding to it, so applying twice costs the same as once.
     */
    public static void applyNight(String guideId, String orderNo, String dailyDate, OrderMoneyUnitBean unitBean) {
        DayPriceInfo info = findInfo(guideId, orderNo, dailyDate);
        if (info == null) {
            info = new DayPriceInfo();
            info.setDailyDate(dailyDate);
            info.setGuideId(guideId);
            info.setOrderNo(orderNo);
        }
        info.setNightServer(true);
        info.setNightFee(unitBean.getChargeNight());

        double totalFee = DayPriceUtil.totalFee(info);
        info.setApplyfee(totalFee);

        saveInfo(info);
    }

    /**
     * A missing row is stored empty first because every other cost needs its parent's id.
     */
    public static void addOtherCost(String guideId, String orderNo, String dailyDate, String name, int value) {
        DayPriceInfo info = findInfo(guideId, orderNo, dailyDate);
        if (info == null) {
            info = new DayPriceInfo();
            info.setDailyDate(dailyDate);
            info.setGuideId(guideId);
            info.setOrderNo(orderNo);
            DayPriceUtil.saveInfo(info);
            // reload to get the generated id
            info = findInfo(guideId, orderNo, dailyDate);
        }

        // Order matters: insert the cost, reload all costs, sum them into the other fee, then
        // rebuild the applied fee. Adding 20 to an existing 30 gives an other fee of 50.
        insertOther(info.getId(), name, value);
        info.setOtherCostList(findOthers(info.getId()));
        info.setOtherFee1(sumOtherCosts(info.getOtherCostList()));
        info.setApplyfee(totalFee(info));
        DayPriceUtil.saveInfo(info);
    }


    /**
     * Failures are printed and swallowed, so the caller cannot tell and still recomputes from
     * whatever rows exist.
     */
    public static void insertOther(int dayPriceId, String name, int value) {
        DayPriceOther other = new DayPriceOther();
        try {
            other.setDayPriceId(dayPriceId);
            other.setName(name);
            other.setValue(value);
            UserDatabase.getInstance().getDayPriceOtherDao().insert(new DayPriceOther[]{other});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the query throws; sumOtherCosts treats that as zero.
     */
    public static List<DayPriceOther> findOthers(int dayPriceId) {
        try {
            return UserDatabase.getInstance().getDayPriceOtherDao().getByDayPriceId(dayPriceId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
