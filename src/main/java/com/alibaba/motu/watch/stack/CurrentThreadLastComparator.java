/*
 * Orders threads so that the given current thread sorts after every other thread, and the
 * remaining threads by name in descending order.
 */
package com.alibaba.motu.watch.stack;

import java.util.Comparator;

final class CurrentThreadLastComparator
  implements Comparator<Thread>
{
  final Thread currentThread;

  CurrentThreadLastComparator(Thread thread)
  {
    currentThread = thread;
  }

  @Override
  public int compare(Thread t1, Thread t2)
  {
    return compareThreads(t1, t2);
  }

  public int compareThreads(Thread t1, Thread t2)
  {
    if (t1 == t2)
      return 0;
    if (t1 == currentThread)
      return 1;
    if (t2 == currentThread)
      return -1;
    // The operands are swapped, so the name order is reversed.
    return t2.getName().compareTo(t1.getName());
  }
}
