/*
 * Every constructor and method body throws a RuntimeException with the message "Stub!", so the
 * class supplies only signatures that compile against h, and any real call fails at runtime.
 * Because the constructor itself throws, no instance can be created, including through a subclass
 * whose constructor reaches super(). It is marked @Deprecated.
 */
package org.apache.a.a.b;

import org.apache.a.a.f;
import org.apache.a.a.h;

@Deprecated
public class BaseEncoder implements h
{
  protected int maxLength;
  
  /**
   * This throws before any field is set, so maxLength is never initialized on a live object.
   */
  public BaseEncoder()
  {
    throw new RuntimeException("Stub!");
  }
  
  protected static boolean isMatch(String paramString, int paramInt1, int paramInt2, String[] paramArrayOfString)
  {
    throw new RuntimeException("Stub!");
  }
  
  protected char charAt(String paramString, int paramInt)
  {
    throw new RuntimeException("Stub!");
  }
  
  public int getMaxLength()
  {
    throw new RuntimeException("Stub!");
  }
  
  public String transform(String paramString)
  {
    throw new RuntimeException("Stub!");
  }
  
  public String transform(String paramString, boolean paramBoolean)
  {
    throw new RuntimeException("Stub!");
  }
  
  public void setMaxLength(int paramInt)
  {
    throw new RuntimeException("Stub!");
  }
  
  public boolean isEqual(String paramString1, String paramString2)
  {
    throw new RuntimeException("Stub!");
  }
  
  public boolean isEqual(String paramString1, String paramString2, boolean paramBoolean)
  {
    throw new RuntimeException("Stub!");
  }
  
  @Override
  public Object b(Object paramObject)
    throws f
  {
    throw new RuntimeException("Stub!");
  }
  
  @Override
  public String b(String paramString)
  {
    throw new RuntimeException("Stub!");
  }
}
