/*
 * Defines a Binder interface for controlling a proxy service from another process, and the two
 * halves that carry it. Stub runs on the service side: onTransact checks the interface token,
 * reads the arguments, calls the abstract methods, then writes a no-exception header followed by
 * any result. Proxy2 runs on the caller side: each method writes the token and arguments into
 * pooled Parcels, makes a blocking transact call, reads back the exception header and result, and
 * recycles both Parcels. Proxy2 takes its codes from chained static fields while Stub switches on
 * the literals 1 to 8, so both sides must keep the same numbering and argument order. Listeners
 * cross as binders and are wrapped again through ServiceListener.Stub.asInterface.
 */
package com.albetor.sdk.config;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.albetor.sdk.proxy.Address;

public interface MaaService extends IInterface {

    /**
     * The config may be null; it travels with a leading presence flag. The int result is passed
     * back to the caller unchanged.
     */
    int startWithConfig(ProxyConfig config) throws RemoteException;
    void  shutdown()  throws RemoteException;
    void registerListener(ServiceListener listener)  throws RemoteException;
    void unregisterListener(ServiceListener listener) throws RemoteException;
    /**
     * May return null; it is marshalled as a presence flag of 0 and comes back as null.
     */
    Address getAddress()  throws RemoteException;
    void configure(boolean requestGzip, boolean responseGzip) throws RemoteException;
    /**
     * The boolean result crosses the wire as an int, 1 or 0.
     */
    boolean enableProxy(boolean enabled)  throws RemoteException;
    void setAutoMode(boolean prompt)  throws RemoteException;

    public static abstract class Stub extends Binder implements MaaService {

        /**
         * Must equal the literal in Proxy2.getDescriptor, because enforceInterface compares it
         * with the token written by writeInterfaceToken; queryLocalInterface also looks it up.
         */
        private static final String DESCRIPTOR = "com.albetor.sdk.aidl.MaaService";
        /**
         * Each code chains from the previous one starting at FIRST_CALL_TRANSACTION (1): start 1,
         * shutdown 2, register 3, unregister 4, getAddress 5, enableProxy 6, configure 7,
         * setAutoMode 8. These must match the case literals in onTransact, and inserting or
         * reordering a line shifts every later code.
         */
        private static int transactionStart = IBinder.FIRST_CALL_TRANSACTION;
        private static int transactionShutdown = transactionStart + 1;
        private static int transactionRegisterListener = transactionShutdown + 1;
        private static int transactionUnregisterListener = transactionRegisterListener + 1;
        private static int transactionGetAddress = transactionUnregisterListener + 1;
        /**
         * enableProxy takes 6 and configure takes 7, the reverse of their order in the interface;
         * onTransact cases 6 and 7 follow the same numbering.
         */
        private static int transactionEnableProxy = transactionGetAddress + 1;
        private static int transactionConfigure = transactionEnableProxy + 1;
        private static int transactionSetAutoMode = transactionConfigure + 1;

        public Stub() {
            // Attaching this object under DESCRIPTOR lets queryLocalInterface in the same process
            // return it directly, so in-process calls skip Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and returns the local object when it is in this process
         * and implements MaaService. Any other binder is wrapped in Proxy2, whose methods marshal
         * each call across the binder.
         */
        public static MaaService asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            } else {
                IInterface iinterface = binder.queryLocalInterface(DESCRIPTOR);
                return (MaaService)(iinterface != null && iinterface instanceof MaaService?(MaaService)iinterface:new Proxy2(binder));
            }
        }

        /**
         * Every case calls enforceInterface before reading anything, then reads arguments in
         * exactly the order Proxy2 wrote them. writeNoException always precedes the result so the
         * caller's readException finds its header first. Returning true marks the code as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            ProxyConfig config;
            int value;
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // A presence flag: nonzero means a ProxyConfig follows in the parcel, and 0
                    // means the argument was null. For example, Proxy2 writes 1 and then the
                    // config's fields.
                    value = data.readInt();
                    if (value != 0) {
                        config = ProxyConfig.CREATOR.createFromParcel(data);
                    } else {
                        config = null;
                    }

                    // The local int is reused to hold the result that is written back.
                    value = this.startWithConfig(config);
                    reply.writeNoException();
                    reply.writeInt(value);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    this.shutdown();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder gives a null listener; a binder from this same process comes
                    // back as the original listener object rather than a Proxy2.
                    this.registerListener(ServiceListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    this.unregisterListener(ServiceListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    Address addr = this.getAddress();
                    reply.writeNoException();
                    // Mirrors the request side: 1 and then the address, or 0 for null. Flag 1 is
                    // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking this as a return value.
                    if (addr != null) {
                        reply.writeInt(1);
                        addr.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints, so any nonzero value counts as true.
                    boolean enabled = data.readInt() != 0;
                    boolean abool = this.enableProxy(enabled);
                    reply.writeNoException();
                    reply.writeInt(abool?1:0);
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    // Request flag first, then response flag, the order Proxy2.configure writes
                    // them; reading them the other way round would swap their meanings.
                    boolean requestGzip = data.readInt() != 0;
                    boolean responseGzip = data.readInt() != 0;
                    this.configure(requestGzip, responseGzip);
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    boolean promote = data.readInt() != 0;
                    this.setAutoMode(promote);
                    reply.writeNoException();
                    return true;
                // The standard descriptor query is answered without enforceInterface, because the
                // caller sends no token for it.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder's own handling, which covers system transactions
                    // and otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The caller-side half. remote is the service's binder. Each method obtains two Parcels,
         * writes the token and arguments, and calls transact with flags 0 so it waits for the
         * reply. readException rethrows any exception the service reported. The finally block
         * recycles both Parcels even when transact or readException throws.
         */
        static final class Proxy2 implements MaaService  {
            private IBinder remote;


            Proxy2(IBinder remote)
            {
                this.remote = remote;
            }

            public final IBinder asBinder()
            {
                // Returns the remote binder, so passing this proxy through another Binder call
                // sends the service's binder rather than the wrapper.
                return this.remote;
            }
            public final int startWithConfig(ProxyConfig config) throws RemoteException
            {
                int result;
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token has to come first, because Stub's enforceInterface consumes it
                    // before any argument.
                    _data.writeInterfaceToken(getDescriptor());
                    int reply_result;
                    if (config != null) {
                        _data.writeInt(1);
                        // Flag 0 because this is an argument, not a return value.
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    this.remote.transact(transactionStart, _data, reply, 0);
                    // readException must run before readInt, since Stub writes the no-exception
                    // header ahead of the result.
                    reply.readException();
                    reply_result = reply.readInt();
                    result = reply_result;
                } finally {
                    // Recycling returns both Parcels to the pool. The result is copied into a
                    // local first because a recycled Parcel must not be read.
                    reply.recycle();
                    _data.recycle();
                }

                return result;
            }


            public final void shutdown() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    this.remote.transact(transactionShutdown, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            public final void registerListener(ServiceListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // A null listener is sent as a null binder, and Stub turns it back into null.
                    IBinder _arg0 = null;
                    if (listener != null) {
                        _arg0 = listener.asBinder();
                    }

                    _data.writeStrongBinder(_arg0);
                    this.remote.transact(transactionRegisterListener, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }

            }

            public final void unregisterListener(ServiceListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    IBinder _arg0 = null;
                    if (listener != null) {
                        _arg0 = listener.asBinder();
                    }

                    _data.writeStrongBinder(_arg0);
                    this.remote.transact(transactionUnregisterListener, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            public final Address getAddress () throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    this.remote.transact(transactionGetAddress, _data, reply, 0);
                    reply.readException();
                    Address addr = null;
                    // Flag 0 means the service returned null; otherwise the Address is built from
                    // the bytes that follow. This happens before finally recycles the reply.
                    if (reply.readInt() != 0) {
                        addr = Address.CREATOR.createFromParcel(reply);
                    }

                    Address result = addr;
                    return result;
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }


            public final boolean enableProxy(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // true becomes 1 and false becomes 0; Stub case 6 reads any nonzero value as
                    // true.
                    _data.writeInt(enabled?1:0);
                    this.remote.transact(transactionEnableProxy, _data, reply, 0);
                    reply.readException();
                    boolean _result = reply.readInt() != 0;

                    return _result;
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }
            public final void configure(boolean requestGzip, boolean responseGzip) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // The write order, request then response, is the order Stub case 7 reads in.
                    _data.writeInt(requestGzip?1:0);
                    _data.writeInt(responseGzip?1:0);
                    this.remote.transact(transactionConfigure, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            public final void setAutoMode(boolean promote) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(getDescriptor());
                    // Encoded as 1 or 0 and decoded by Stub case 8.
                    _data.writeInt(promote?1:0);
                    this.remote.transact(transactionSetAutoMode, _data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Must stay equal to Stub.DESCRIPTOR, or enforceInterface rejects every call this
             * proxy makes.
             */
            private static String getDescriptor()
            {
                return "com.albetor.sdk.aidl.MaaService";
            }
        }
    }
}
