/*
 * Value holder describing one method rename: the old and new method names, the method descriptor,
 * the old and new super class names, and a list of subclasses to modify. Only the constructors and
 * private setters assign fields, so code outside the class cannot change them after construction.
 * The exception is the subclass list, which is stored and returned as the same reference the
 * caller passed in.
 */
package com.velreria.agent.rewriter;

import java.util.ArrayList;

public final class MethodNameReplaceEntity{

	private String oldMethodName;
	private String newMethodName;
	private String newSuperName;
	private String methodDesc;
	private String oldSuperName;
	private ArrayList<String> modifySubClassList;

	/**
	 * The no-argument constructor leaves every field null.
	 */
	public MethodNameReplaceEntity(){
		super();
	}
	public MethodNameReplaceEntity(String oldMethodName, String newMethodName, String newSuperName, String methodDesc, String oldSuperName, ArrayList<String> list){
	
		this.oldMethodName = oldMethodName;
		this.newMethodName = newMethodName;
		this.newSuperName = newSuperName;
		this.methodDesc = methodDesc;
		this.oldSuperName = oldSuperName;
		this.modifySubClassList = list;
		
		
	}
	private void setOldMethodName(String oldMethodName) {
		this.oldMethodName = oldMethodName;
	}
	private void setModifySubClassList(ArrayList<String> modifySubClassList) {
		this.modifySubClassList = modifySubClassList;
	}
	private void setNewMethodName(String newMethodName) {
		this.newMethodName = newMethodName;
	}
	private void setNewSuperName(String newSuperName) {
		this.newSuperName = newSuperName;
	}
	private void setMethodDesc(String methodDesc) {
		this.methodDesc = methodDesc;
	}
	private void setOldSuperName(String oldSuperName) {
		this.oldSuperName = oldSuperName;
	}
	private String getOldSuperName() {
		return oldSuperName;
	}
	public final String getOldMethodName() {
		return oldMethodName;
	}
	public final String getNewMethodName() {
		return newMethodName;
	}
	public final String getNewSuperName() {
		return newSuperName;
	}
	public final String getMethodDesc() {
		return methodDesc;
	}
	public final ArrayList<String> getModifySubClassList() {
		return modifySubClassList;
	}
	@Override
	public final String toString() {
		// Prints all six fields; the subclass list is rendered with ArrayList's own toString.
		return "MethodNameReplaceEntity [oldMethodName=" + oldMethodName
				+ ", newMethodName=" + newMethodName + ", newSuperName="
				+ newSuperName + ", methodDesc=" + methodDesc
				+ ", oldSuperName=" + oldSuperName + ", modifySubClassList="
				+ modifySubClassList + "]";
	}	
	
	
}
