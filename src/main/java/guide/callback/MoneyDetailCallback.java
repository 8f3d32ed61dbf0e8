/*
 * ListView2 extension that receives a money amount together with its type string.
 */
package guide.callback;

import mvp.ListView2;

public interface MoneyDetailCallback extends ListView2 {
    public void detailMoney(String type, String money);
}
