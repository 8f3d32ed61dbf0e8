/*
 * Value type keyed on all three strings; equals and hashCode agree, so a MemberRef rebuilt from a
 * call site finds the matching entry in ClassRepository's maps.
 */
package com.velreria.agent.rewriter;

/** A method by its owner's internal name, its name and its descriptor. */
public final class MemberRef {
	private final String owner;
	private final String name;
	private final String desc;

	public MemberRef(String owner, String name, String desc) {
		this.owner = owner;
		this.name = name;
		this.desc = desc;
	}

	public String getOwner() {
		return owner;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MemberRef)) {
			return false;
		}
		MemberRef other = (MemberRef) o;
		return owner.equals(other.owner) && name.equals(other.name) && desc.equals(other.desc);
	}

	@Override
	public int hashCode() {
		return (owner.hashCode() * 31 + name.hashCode()) * 31 + desc.hashCode();
	}

	@Override
	public String toString() {
		// Owner and name joined by a dot, followed by the descriptor, for example
		// java/net/URL.openConnection()Ljava/net/URLConnection;.
		return owner + "." + name + desc;
	}
}
