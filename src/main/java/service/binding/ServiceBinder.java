/*
 * Shared helper that binds and unbinds services while tracking each ServiceConnection in a
 * concurrent map, so an unbind uses the instance registered at bind time. A connection is recorded
 * before binding and dropped if the bind fails or on unbind. DateChangeConfirmListener connections
 * skip the map in both directions.
 */
package service.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;

import common.DateChangeConfirmListener;
import common.PronunciationBannerBinding;

import java.util.concurrent.ConcurrentHashMap;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import packages.PackageUtils;

public final class ServiceBinder
{
  /**
   * Maps each tracked connection to the instance registered first for it.
   */
  public ConcurrentHashMap bindings = new ConcurrentHashMap();
  public static volatile ServiceBinder instance = null;
  public static final Object lock = new Object();;

  public final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection connection, int bindFlags, Executor executor)
  {
    ComponentName component = intent.getComponent();
    if (component != null)
    {
      String packageName = component.getPackageName();
      if ("com.google.android.gms".equals(packageName)) {
          // Ignored
      }
      try {

        // Looks up the target package's flags. If the package is unknown, the exception is
        // swallowed and binding goes ahead.
        int flags = PackageUtils.forContext(context).getApplicationInfo(packageName, 0).flags;

        // Packages in the stopped state are not bound
        if ((flags & 0x200000) != 0) {
          return false;
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
      }
    }

    if (!(connection instanceof DateChangeConfirmListener))
    {
      ServiceConnection existing = (ServiceConnection)this.bindings.putIfAbsent(connection, connection);
      if ((existing != null) && (connection != existing))
        String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[] { connection, callerName, intent.getAction() });

      boolean bound = false;
      try
      {
        bound = bindServiceCompat(context, intent, connection, bindFlags, executor);
      } finally {
        // This also runs when bindServiceCompat throws, so an aborted bind leaves no entry. The
        // two-argument remove deletes the entry only while it still maps to this connection.
        if (!bound)
        {
          this.bindings.remove(connection, connection);
        }
      }
      if (!bound) {
        return false;
      }
    }
    else {
      return bindServiceCompat(context, intent, connection, bindFlags, executor);
    }
    return true;
  }

  /**
   * Double-checked locking: the volatile field lets callers skip the lock once the instance
   * exists.
   */
  public static ServiceBinder getInstance() {
    if (instance == null)
      synchronized (lock)
      {
        if (instance == null) {
          instance = new ServiceBinder();
        }
      }
    ServiceBinder binder = instance;
    PronunciationBannerBinding.checkNotNull(binder);
    return binder;
  }

  public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int bindFlags) {
    // Uses the context's class name as the caller name and passes no executor, so this path always
    // ends in the three-argument Context.bindService.
    return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, bindFlags, null);
  }

  public static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {

    // The executor overload of Context.bindService exists from API 29, so older devices or a null
    // executor use the classic form.
    if ((Build.VERSION.SDK_INT >= 29) && (executor != null))
    {
      return context.bindService(intent, flags, executor, serviceConnection);
    }

    return context.bindService(intent, serviceConnection, flags);
  }

  public final void unbindService(Context context, ServiceConnection connection)
  {
    if (((connection instanceof DateChangeConfirmListener)) || (!this.bindings.containsKey(connection)))
      try
      {
        context.unbindService(connection);
      }
      catch (IllegalArgumentException e)
      {
      } catch (IllegalStateException e) {
      } catch (NoSuchElementException e) {
      }
    else {
      try
      {
        // Unbinds the instance stored at bind time, which may be a different but equal connection.
        // The finally block drops the entry even when unbinding throws.
        ServiceConnection bound = (ServiceConnection)this.bindings.get(connection);
        context.unbindService(bound);
      }
      catch (IllegalArgumentException e)
      {
      } catch (IllegalStateException e) {
      } catch (NoSuchElementException e) {
      } finally {
        this.bindings.remove(connection);
      }
    }
  }
}
