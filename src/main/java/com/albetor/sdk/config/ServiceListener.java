/*
 * Defines the callback interface passed to MaaService.registerListener, together with the Binder
 * halves that carry it. Stub runs in the process that receives callbacks: onTransact checks the
 * token, reads arguments and dispatches to the abstract methods. Proxy2 runs in the process that
 * makes callbacks: it marshals each call and blocks on transact until the callback returns. Codes
 * 1 to 7 follow onMessage, onEnabledChanged, onErrorCode, isHandled, onStarted, onStateChanged and
 * onRequest, not the declaration order, and both halves must agree on them. Only isHandled and
 * onRequest return a value; the other calls only report exceptions.
 */
package com.albetor.sdk.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceListener extends IInterface {

    /**
     * The URL, the method and a byte count go in; the int result comes back to the caller
     * unchanged.
     */
    int onRequest( String url, String method, int bytes ) throws RemoteException;
    void onStarted()  throws RemoteException;
    void onErrorCode(int code)  throws RemoteException;
    void onMessage(String message)  throws RemoteException;
    void onEnabledChanged(boolean enabled)  throws RemoteException;
    /**
     * Carries a flag, a state number and a message; the message may be null.
     */
    void onStateChanged(boolean acceptable, int state, String message)  throws RemoteException;
    boolean isHandled(int code)  throws RemoteException;

    public static abstract class Stub extends Binder implements ServiceListener {

        /**
         * Must equal the literal in Proxy2.getDescriptor, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.albetor.sdk.aidl.ServiceListener";
        /**
         * The codes chain from FIRST_CALL_TRANSACTION (1): onMessage 1, onEnabledChanged 2,
         * onErrorCode 3, isHandled 4, onStarted 5, onStateChanged 6, onRequest 7. They must match
         * the literal cases in onTransact.
         */
        private static int transactionOnMessage = IBinder.FIRST_CALL_TRANSACTION;
        private static int transactionOnEnabledChanged = transactionOnMessage + 1;
        private static int transactionOnErrorCode = transactionOnEnabledChanged + 1;
        private static int transactionIsHandled = transactionOnErrorCode + 1;
        private static int transactionOnStarted = transactionIsHandled + 1;
        private static int transactionOnStateChanged = transactionOnStarted + 1;
        private static int transactionOnRequest  = transactionOnStateChanged + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so callbacks within the same process reach it
            // directly through queryLocalInterface.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local object when it is in this process and
         * implements ServiceListener. Any other binder is wrapped in Proxy2.
         */
        public static ServiceListener asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            } else {
                IInterface iinterface = binder.queryLocalInterface(DESCRIPTOR);
                return (ServiceListener)(iinterface != null && iinterface instanceof ServiceListener?(ServiceListener)iinterface:new Proxy2(binder));
            }
        }

        /**
         * Each case checks the token with enforceInterface and reads arguments in the order Proxy2
         * wrote them. It writes the no-exception header before any result, which the caller's
         * readException expects to find first.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int requestResult;
            switch(code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the sender wrote a null string.
                    this.onMessage(data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    boolean enabled = data.readInt() != 0;
                    this.onEnabledChanged(enabled);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    this.onErrorCode(data.readInt());
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean result is sent back as 1 or 0.
                    boolean abool = this.isHandled(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(abool?1:0);
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    this.onStarted();
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the flag, then the state, then the message, the order
                    // Proxy2.onStateChanged writes them.
                    boolean badabool = data.readInt() != 0;
                    int code1 = data.readInt();
                    String message = data.readString();
                    this.onStateChanged(badabool, code1, message);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first readString yields the
                    // URL, the second the method and readInt the byte count, matching
                    // Proxy2.onRequest's write order.
                    requestResult = this.onRequest(data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(requestResult);
                    return true;
                // The descriptor query is answered without a token check, since the caller sends
                // none.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Other codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The caller-side half. Each method obtains two Parcels, writes the token and arguments,
         * calls transact with flags 0 so it blocks until the callback returns, and rethrows any
         * exception the other side reported through readException. Both Parcels are recycled in
         * finally.
         */
        static final class Proxy2 implements ServiceListener {
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                // Returns the remote binder itself, so this proxy can be passed on through another
                // Binder call.
                return this.remote;
            }

            public final void onMessage(String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token comes first because Stub reads it with enforceInterface before any
                    // argument.
                    _data.writeInterfaceToken(getDescriptor());
                    // A null message is allowed and arrives as null on the other side.
                    _data.writeString(message);
                    this.remote.transact(transactionOnMessage, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            public final void onEnabledChanged(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // Stub case 2 treats any nonzero value as true.
                    _data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(transactionOnEnabledChanged, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            public final void onErrorCode(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(getDescriptor());
                    _data.writeInt(code);
                    this.remote.transact(transactionOnErrorCode, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            public final boolean isHandled(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    _data.writeInt(code);
                    this.remote.transact(transactionIsHandled, _data, reply, 0);
                    reply.readException();
                    // Stub writes 1 or 0 after the no-exception header, so readException has to
                    // come before this read.
                    boolean _result = reply.readInt() != 0;

                    return _result;
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }


            public final void onStarted() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    this.remote.transact(transactionOnStarted, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            public final void onStateChanged(boolean acceptable, int code, String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // The flag, state and message are written in the order Stub case 6 reads them;
                    // changing this order would misread the state as the flag.
                    _data.writeInt(acceptable?1:0);
                    _data.writeInt(code);
                    _data.writeString(message);
                    this.remote.transact(transactionOnStateChanged, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }

            }

            public final int onRequest( String url, String method, int bytes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // The URL, the method and the byte count are written in the order Stub case 7
                    // reads them.
                    _data.writeString(url);
                    _data.writeString(method);
                    _data.writeInt(bytes);
                    this.remote.transact(transactionOnRequest, _data, reply, 0);
                    reply.readException();
                    // The result is read into a local before finally recycles the reply Parcel.
                    int _result = reply.readInt();

                    return _result;
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Must stay equal to Stub.DESCRIPTOR for enforceInterface to accept these calls.
             */
            private static String getDescriptor()
            {
                return "com.albetor.sdk.aidl.ServiceListener";
            }
        }

    }
}
