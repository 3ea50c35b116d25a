/*
 * Uses reflection to check generated build constants and resource id tables: the application id
 * must match both generated classes' package, the debug flag must match the build type, and
 * resource ids must be unique and well-formed.
 */
package com.rendarix.imtheone;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class BuildTest {
  @Test
  public void buildConfigNamesThisPackage() {
    assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
    assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
    assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
  }

  @Test
  public void resourceIdsAreUniqueAndTyped() throws Exception {
    Set<Integer> seen = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> typeBytes = new HashSet<>();
      for (Field f : type.getDeclaredFields()) {
        int id = f.getInt(null);
        // The unsigned shift keeps only the top byte, so 0x7f020005 gives 0x7f.
        assertEquals(f.getName(), 0x7f, id >>> 24);
        // Bits 16 to 23 hold the type byte, so 0x7f020005 gives 0x02.
        typeBytes.add(id >> 16 & 0xff);
        assertTrue(f.getName(), seen.add(id));
      }
      // Each nested class must use exactly one type byte, so a class with no fields also fails.
      assertEquals(type.getName(), 1, typeBytes.size());
    }
  }
}
