/*
 * Holds a summary with a person total and an amount total, both kept as strings, plus a list of
 * CommendDetailBean entries, filled from JSON by parse.
 */
package com.evnevex.guide.data.bean;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class CommendLogBean  {
	
	private String totalPerson;
	private String totalAmount;
	private List<CommendDetailBean> detailList;
	
	/**
	 * Builds and returns a new instance from the JSON through the instrumented Gson call and
	 * leaves this one's fields untouched; getClass() makes a subclass instance yield its own
	 * runtime type.
	 */
	public CommendLogBean parse(String json) {
		Gson gson = new Gson();
		return (CommendLogBean) NBSGsonInstrumentation.fromJson(gson, json, getClass());
	}
	
	public String getTotalPerson() {
		return totalPerson;
	}
	public void setTotalPerson(String totalPerson) {
		this.totalPerson = totalPerson;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public List<CommendDetailBean> getDetailList() {
		return detailList;
	}
	public void setDetailList(List<CommendDetailBean> detailList) {
		this.detailList = detailList;
	}

}
