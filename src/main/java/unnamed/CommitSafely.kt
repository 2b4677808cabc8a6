@file:JvmName("CommitSafely")

package unnamed

import androidx.fragment.app.FragmentTransaction

/** Commits even after the activity saved its state, where a plain commit throws. */
fun FragmentTransaction.commitSafely(): Int = FragmentTransactionUtil.commit(this)
