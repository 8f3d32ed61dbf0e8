/*
 * Holds the state for the class file currently being rewritten: its internal and super names,
 * excluded classes, registered hook methods and a disabled flag. Lookups for class descriptors,
 * members, method replacements, name mappings and ignored classes are forwarded to a
 * ClassRepository shared across classes. reset clears only the per-class fields, so it belongs
 * between classes, while whatever the repository records persists. createTransformResult packages
 * the output bytes together with this state.
 */
package com.velreria.agent.rewriter;

import org.objectweb.asm.commons.Method;
import instrumentation.ClassEntry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import logging.Logger2;

public final class ClassTransformState{

	private ClassEntry classInfo;	
	private final ClassRepository repository;
	
	private final ArrayList<String> excludedClasses = new ArrayList<String>();
	private final ArrayList<Method> hooks = new ArrayList<Method>();
	private boolean disabled;
	private String className;
	private String superName;
	private final Logger2 log;
	
	public ClassTransformState(ClassRepository repository, Logger2 log){
		this.repository = repository;
		this.log = log;
	}
	
	private void setClassInfo(ClassEntry class1) {
		this.classInfo = class1;		
	}	
	
	private Logger2 getLog() {
		return log;		
	}
	
	private List<String> getExcludedClasses() {
		return excludedClasses;		
	}
	
	private List<Method> getHooks() {
		return hooks;		
	}
	
	/**
	 * Returns only the simple name of the class (without package). 
	 * @return class name without the package
	 */
	private String getSimpleClassName(){
		// For "a/b/C" lastIndexOf gives 3, so substring(4) yields "C"; a name without slashes is
		// returned as is, and className must already be set.
		if (className.contains("/")){
			return className.substring(className.lastIndexOf("/")+1);
		} else{
			return className;
		}
	}
	
	private ClassEntry getClassInfo() {
		return classInfo;		
	}	
	
	public final ClassDescriptor findClassDescriptor(String owner, String name) {

            return repository.getClassDescriptor(name);
	}
	
	public final TransformResult createTransformResult(byte[] bytes) {

            // When classInfo is set, the result also carries that class's internal name and
            // bytecode; otherwise it holds only the bytes and the disabled flag.
            return classInfo != null ? new TransformResult(bytes, this.classInfo.getInternalName(), this.classInfo.getBytecode(), disabled ) : 
                                                         new TransformResult(bytes, this.disabled);                                                        
	}

	public final MemberRef resolveMember(MemberRef member) {
		return repository.resolveMember(member); 
	}
	
	public final Collection<MemberRef> findMembers(String owner, String name, String desc){
		return repository.findMembers(owner, name, desc);		
	}
	
	public final void reset(){
		disabled = false;
		className = null;
		superName = null;
		classInfo = null;
		excludedClasses.clear();
		hooks.clear();
	}
        
	public final void addHook(Method key) {
            hooks.add(key);
	}
	
	public final void addExcludedClass(String name) {
		excludedClasses.add(name);
	}
	
	public final MethodNameReplaceEntity findMethodReplacement(String oldMethodName, String newMethodName, String methodDesc) {
	
		return repository.findMethodReplacement(oldMethodName, newMethodName, methodDesc);
	}
	
	public final void disable() {
		disabled = true;
	}
	

	/**
	 * Removes every existing copy of the name before adding it, so the list ends with exactly one
	 * entry for it, placed last.
	 */
	public final void addExcludedClassOnce(String excluded) {
		while (excludedClasses.remove(excluded)){			
		}
		addExcludedClass(excluded);
	}

	
	public final void recordMapping(String original, String mapped) { 
                repository.recordMapping(original, mapped);
    }

	
	/**
	 * Matches on name and descriptor only, checking each stored hook in order, so a different
	 * Method instance with equal name and descriptor still counts as present.
	 */
	public final boolean hasHook(Method key) {
		for (int i = 0, s =  hooks.size(); i < s; i++) {
			if (hooks.get(i).getName().equals(key.getName()) &&
				hooks.get(i).getDescriptor().equals(key.getDescriptor())) {
				return true;
			}
		}
		return false;
	}
	
	public final boolean isDisabled() {
		return disabled;
	}
	
	public final boolean isExcludedClass(String name) {
		return excludedClasses.contains(name);
	}
	
	public final String getClassName() {
		return className;
	}
	
	public final void setClassName(String name) {
		className = name;		
	}
	
	/**
	 * replaceAll takes a regex, but "/" has no special meaning, so every slash becomes a dot, e.g.
	 * "a/b/C" gives "a.b.C"; setClassName must have been called first.
	 */
	public final String getClassNameDotted() {
		return className.replaceAll("/", ".");
	}
	
	public final void setSuperName(String v) {
		superName = v;
	}
	
	/**
	 * Same conversion as getClassNameDotted, which requires setSuperName to have been called
	 * first.
	 */
	public final String getSuperNameDotted() {
		return superName.replaceAll("/", ".");
	}
	
	public final void markIgnored(String className) {
		repository.markIgnored(className);
	}
	
	public final String getSuperName() {
		return superName;
	}
	
	public final boolean isIgnored(String name) {
		return repository.isIgnored(name);
	}
	
	
}
