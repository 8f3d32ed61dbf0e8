/*
 * ListView2 extension that receives a PunishRoot through its single onPunish hook.
 */
package guide.callback;

import com.evnevex.guide.data.entity.PunishRoot;

import mvp.ListView2;

public interface PunishCallback extends ListView2 {

    public void onPunish(PunishRoot punish);
}
