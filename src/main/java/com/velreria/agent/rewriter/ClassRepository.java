/*
 * Starts out holding only the fixed call table. learn fills superNames through recordMapping, and
 * resolveMember walks those links upward to match a call against the table. The rename and
 * superclass hooks return fixed answers, so the repository never asks for a method rename or a
 * superclass swap.
 */
package com.velreria.agent.rewriter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the rewriter knows across classes: the calls it routes through the SDK's instrumentation
 * runtime (com.albetor.sdk.instrumentation), each class's superclass as the pass has seen it, and
 * the classes marked ignored.
 */
public final class ClassRepository {

	private static final String RUNTIME = "com/albetor/sdk/instrumentation/";

	/**
	 * Instance calls and the runtime class whose static method of the same name takes the receiver
	 * first, then the call's own arguments.
	 */
	private static final String[][] CALLS = {
		{"okhttp3/OkHttpClient", "newCall", "(Lokhttp3/Request;)Lokhttp3/Call;", "OkHttp3Instrumentation"},
		{"okhttp3/OkHttpClient", "newWebSocket", "(Lokhttp3/Request;Lokhttp3/WebSocketListener;)Lokhttp3/WebSocket;", "OkHttp350Instrumentation"},
		{"com/squareup/okhttp/OkUrlFactory", "open", "(Ljava/net/URL;)Ljava/net/HttpURLConnection;", "OkHttpUrlConnectionInstrumentation"},
		{"java/net/URL", "openConnection", "()Ljava/net/URLConnection;", "HttpInstrumentation"},
		{"android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V", "WebviewInstrumentation"},
		{"org/apache/commons/httpclient/HttpClient", "executeMethod", "(Lorg/apache/commons/httpclient/HostConfiguration;Lorg/apache/commons/httpclient/HttpMethod;Lorg/apache/commons/httpclient/HttpState;)I", "CommonsHttpClientInstrumentation"},
	};

	private final Map<MemberRef, MemberRef> calls = new HashMap<MemberRef, MemberRef>();
	private final Map<String, String> superNames = new HashMap<String, String>();
	private final Set<String> ignored = new HashSet<String>();

	public ClassRepository() {
		// Each row becomes a key for the instance call plus a static target whose descriptor is
		// the original one with the owner type put first: URL.openConnection
		// ()Ljava/net/URLConnection; maps to HttpInstrumentation.openConnection
		// (Ljava/net/URL;)Ljava/net/URLConnection;.
		for (String[] call : CALLS) {
			calls.put(new MemberRef(call[0], call[1], call[2]),
					new MemberRef(RUNTIME + call[3], call[1], "(L" + call[0] + ";" + call[2].substring(1)));
		}
	}

	/** No superclass is replaced: the descriptor keeps the class as it is. */
	ClassDescriptor getClassDescriptor(String superName) {
		return new ClassDescriptor(superName, null);
	}

	/** No method is renamed. */
	MethodNameReplaceEntity findMethodReplacement(String name, String desc, String superName) {
		return null;
	}

	/**
	 * The runtime method that replaces a call, looked up on the call's owner and then on the
	 * superclasses recorded for it (a call on a WebView subclass is a WebView call); null if none.
	 */
	MemberRef resolveMember(MemberRef member) {
		// The walk ends at the first class with no recorded superclass. Example: with MyView
		// recorded as extending android/webkit/WebView, MyView.loadUrl(String) misses on MyView
		// and then matches the WebView row.
		for (String owner = member.getOwner(); owner != null; owner = superNames.get(owner)) {
			MemberRef replacement = calls.get(new MemberRef(owner, member.getName(), member.getDesc()));
			if (replacement != null) {
				return replacement;
			}
		}
		return null;
	}

	/**
	 * Gives zero or one result, since the table holds one target per call.
	 */
	Collection<MemberRef> findMembers(String owner, String name, String desc) {
		MemberRef replacement = resolveMember(new MemberRef(owner, name, desc));
		return replacement == null ? Collections.<MemberRef>emptyList() : Collections.singletonList(replacement);
	}

	void recordMapping(String className, String superName) {
		// A later record for the same class replaces the earlier one.
		superNames.put(className, superName);
	}

	void markIgnored(String className) {
		ignored.add(className);
	}

	boolean isIgnored(String className) {
		return ignored.contains(className);
	}
}
