/*
 * Serializable holder for the action result that a resource item's click triggers.
 */
package com.evnevex.guide.rms.bean;

import com.evnevex.guide.utils.ActionManager;

import java.io.Serializable;

public class ResActionEvent  implements Serializable {

    public ActionManager.ActionResult action;     // 事件类型
}
