/*
 * The test lists the class files of the binding package from every file-system classpath entry. It
 * keeps classes whose names end in Binding, or in Binding followed by digits, that also implement
 * ViewBinding, and calls each one's static inflate with a fresh parent. Failures are collected
 * rather than thrown, so one run reports every broken binding, with the underlying cause unwrapped
 * from the reflection exception. The test also fails when no binding class is found, so an empty
 * scan cannot pass.
 */
package app.ui.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.TestBackend;

/**
 * Inflates every binding class of app.ui.binding through its own inflate method, so a layout that
 * lacks a view its binding needs (or holds it under another type) fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

  @Test
  public void everyBindingInflates() throws Exception {
    // Some views fetch from the backend as they are made, and some observe their activity.
    TestBackend.INSTANCE.start();
    Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LayoutInflater inflater = LayoutInflater.from(context);
    Set<String> names = new TreeSet<>();
    // Main and test classes of this package lie in different directories: list them all.
    for (URL dir : Collections.list(getClass().getClassLoader().getResources("app/ui/binding"))) {
      // Only directory entries are scanned; a package that sits inside a jar is skipped.
      if (dir.getProtocol().equals("file")) {
        names.addAll(Arrays.asList(new File(dir.toURI()).list()));
      }
    }
    List<String> failures = new ArrayList<>();
    int count = 0;
    for (String name : names) {
      // Nested classes such as FooBinding$1.class match neither pattern and are skipped.
      if (!name.endsWith("Binding.class") && !name.matches(".*Binding\\d+\\.class")) {
        continue;
      }
      // This strips the 6-character .class suffix, so FooBinding.class becomes
      // app.ui.binding.FooBinding.
      Class<?> cls = Class.forName("app.ui.binding." + name.substring(0, name.length() - 6));
      if (!ViewBinding.class.isAssignableFrom(cls)) {
        continue;
      }
      count++;
      try {
        ViewBinding binding = inflate(cls, inflater, context);
        assertNotNull(cls.getSimpleName(), binding.getRoot());
      } catch (Throwable t) {
        Throwable cause = t instanceof InvocationTargetException ? t.getCause() : t;
        failures.add(cls.getSimpleName() + ": " + cause);
      }
    }
    assertTrue("no binding classes found", count > 0);
    assertTrue(failures.size() + " of " + count + " bindings failed:\n" + String.join("\n", failures),
        failures.isEmpty());
  }

  private static ViewBinding inflate(Class<?> cls, LayoutInflater inflater, Context context)
      throws Exception {
    for (Method m : cls.getMethods()) {
      Class<?>[] p = m.getParameterTypes();
      // The 3-parameter inflate is taken as the (LayoutInflater, ViewGroup, boolean) form. Passing
      // false builds the views without attaching them to the throwaway FrameLayout.
      if (m.getName().equals("inflate") && p.length == 3) {
        return (ViewBinding) m.invoke(null, inflater, new FrameLayout(context), false);
      }
    }
    // A <merge> layout: its views go into the parent, which the binding takes as its root.
    Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
    return (ViewBinding) m.invoke(null, inflater, new ConstraintLayout(context));
  }
}
