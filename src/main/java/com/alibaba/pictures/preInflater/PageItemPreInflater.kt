/*
 * Pre-builds RecyclerView view holders on a background coroutine and seeds a RecycledViewPool with
 * them, so a page's list can take ready holders instead of inflating its own. Instances come from
 * the companion's create, which stores them in a map keyed by page id, and get looks them up
 * again. prepareContext must run first to supply a MutableContextWrapper; each prepareViewHolder
 * call then inflates holders through tryCreateViewHolder, stamps their view type by reflection,
 * and puts them into the pool on the main thread. replaceViewHolderPageContext swaps the wrapper's
 * base context, stops further inflation through a volatile flag, and hands each recorded holder to
 * a fixer. Most getters and methods first ask the companion's ISurgeon whether it supports a
 * string key and, when it does, use its dispatched result instead of the local logic.
 */
package com.alibaba.pictures.preInflater

import android.content.Context
import android.content.MutableContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import java.lang.reflect.Field
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.createScope
import unnamed.PuiLogger

/**
 * pageInflaterId is used only as the cache key in create; the constructor does not keep it.
 */
public class PageItemPreInflater private constructor(pageInflaterId: String, private val vhCreateListener: VHCreateListener?, recycledViewPool: RecyclerView.RecycledViewPool?) {
   public var contextWrapper: MutableContextWrapper? = null
      private set
      get() {
         val surgeon: ISurgeon? = `$surgeonFlag`
         // When the surgeon supports this key, its dispatched value replaces the backing field;
         // otherwise the wrapper set by prepareContext is returned, or null before that call.
         return if (InstrumentAPI.support(surgeon, "3")) surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as MutableContextWrapper? else field
      }


   /**
    * Passed to tryCreateViewHolder as useBaseContext, where true makes inflation return the
    * layout's own root view rather than a wrapping parent.
    */
   public var hasContext: Boolean = true
      private set
      get() {
         val surgeon: ISurgeon? = `$surgeonFlag`
         return if (InstrumentAPI.support(surgeon, "7")) surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as Boolean else field
      }


   /**
    * Maps each view type to every holder its prepareViewHolder run produced, including null or
    * unpooled ones. The lists are filled from a background coroutine, so additions and reads lock
    * on this instance.
    */
   public var viewHoldersByType: HashMap<Int, MutableList<RecyclerView.ViewHolder?>?> = HashMap()
      private set
      get() {
         val surgeon: ISurgeon? = `$surgeonFlag`
         @Suppress("UNCHECKED_CAST")
         return if (InstrumentAPI.support(surgeon, "9")) surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as HashMap<Int, MutableList<RecyclerView.ViewHolder?>?> else field
      }


   /**
    * Volatile because replaceViewHolderPageContext sets it on the caller's thread while the
    * inflation coroutine reads it on a Default-dispatcher thread.
    */
   @Volatile
   private var stopPreInflaterFlag: Boolean

   public val isStopPreInflaterFlag: Boolean
      get() {
         val surgeon: ISurgeon? = `$surgeonFlag`
         return if (InstrumentAPI.support(surgeon, "11")) surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as Boolean else this.stopPreInflaterFlag
      }


   public var recycledViewPool: RecyclerView.RecycledViewPool?
      private set
      get() {
         val surgeon: ISurgeon? = `$surgeonFlag`
         return if (InstrumentAPI.support(surgeon, "25")) surgeon!!.`surgeon$dispatch`("25", arrayOf<Any?>(this)) as RecyclerView.RecycledViewPool? else field
      }


   /**
    * Has no backing field, so it is null unless the surgeon supplies a listener for this key.
    */
   public val preInflateListener: PreInflateListener?
      get() {
         val surgeon: ISurgeon? = `$surgeonFlag`
         return if (InstrumentAPI.support(surgeon, "5"))
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as PreInflateListener?
         else
            null
      }


   init {
      this.stopPreInflaterFlag = false
      this.recycledViewPool = recycledViewPool
      // Without a caller-supplied pool, each instance gets its own fresh pool.
      if (recycledViewPool == null) {
         this.recycledViewPool = RecyclerView.RecycledViewPool()
      }
   }

   // Walks up the class hierarchy looking for a declared field with the given name.
   private fun findField(clazz: Class<*>?, field: String): Field? {
      val surgeon: ISurgeon? = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "19")) {
         return surgeon!!.`surgeon$dispatch`("19", arrayOf<Any?>(this, clazz, field)) as Field?
      } else {
         var result: Field?
         if (field.length == 0) {
            result = null
         } else {
            var current: Class<*>? = clazz

            // Searches declared fields from the given class upward. For a holder subclass without
            // its own mItemViewType, the first lookup throws NoSuchFieldException, which is
            // logged, and the loop moves to the superclass RecyclerView.ViewHolder, where the
            // field is found. Once the superclass chain ends at null, the method returns null.
            while (current != null) {
               try {
                  try {
                     result = current.getDeclaredField(field)
                     if (result != null) {
                        PuiLogger.instance.logInfo("PageItemPreInflater", "find the Field mItemViewType")
                        return result
                     }
                  } catch (e: NoSuchFieldException) {
                     PuiLogger.instance.logInfo("PageItemPreInflater", e.toString())
                  }

                  current = current.superclass
               } catch (e: Exception) {
                  PuiLogger.instance.logException("PreLoadAdapter", e)
                  return null
               }
            }

            result = null
         }

         return result
      }
   }

   @JvmOverloads
   public fun prepareContext(context: Context) {
      val surgeon: ISurgeon? = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "14")) {
         surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, context))
      } else {
         val innerSurgeon: ISurgeon? = `$surgeonFlag`
         // The fallback marks the context as present and wraps it. The mutable wrapper is what
         // lets replaceViewHolderPageContext later point already-inflated views at another
         // context.
         if (InstrumentAPI.support(innerSurgeon, "13")) {
            innerSurgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, context, true))
         } else {
            this.hasContext = true
            this.contextWrapper = MutableContextWrapper(context)
         }
      }
   }

   public fun prepareViewHolder(viewHolderCls: Class<*>?, layoutId: Int?, viewHolderType: Int, numCache: Int, numMax: Int) {
      val surgeon: ISurgeon? = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "15")) {
         surgeon!!.`surgeon$dispatch`("15", arrayOf<Any?>(this, viewHolderCls, layoutId, viewHolderType, numCache, numMax))
      } else {
         // viewHolderCls is dereferenced here, so a null class throws before any other check.
         PuiLogger.instance.logInfo("PageItemPreInflater", "prepareViewHolder==viewHolderCls=" + viewHolderCls!!.simpleName)
         // Nothing is inflated until prepareContext has run; the call only logs and returns.
         if (this.contextWrapper == null) {
            PuiLogger.instance.logInfo("PageItemPreInflater", "contextWrapper==null")
         } else if (layoutId != null && layoutId != 0) {
            createScope(Dispatchers.Default).launch {
               val holders = ArrayList<RecyclerView.ViewHolder?>()
               // The list is registered before inflating so that a context replacement mid-run
               // still sees the holders made so far. A second call for the same type replaces the
               // earlier list in the map.
               synchronized(this@PageItemPreInflater) { viewHoldersByType.put(viewHolderType, holders) }

               // With numCache 0 the loop is skipped, yet the status update and listener below
               // still run.
               for (i in 0 until numCache) {
                  // Checked before each inflation so that a context replacement stops further
                  // work.
                  if (isStopPreInflaterFlag) {
                     PuiLogger.instance.logInfo("PageItemPreInflater", "stopPreInflaterFlag = true")
                     return@launch
                  }

                  // contextWrapper is read again here on the background thread, not captured at
                  // launch.
                  val holder: RecyclerView.ViewHolder? = tryCreateViewHolder(contextWrapper!!, hasContext, viewHolderCls, layoutId)
                  val pool: RecyclerView.RecycledViewPool? = recycledViewPool
                  if (pool != null) {
                     // The pool keeps at most numMax holders per type. With numCache 5 and numMax
                     // 3, all five are recorded in holders, but the pool retains only three.
                     withContext(Dispatchers.Main) { pool.setMaxRecycledViews(viewHolderType, numMax) }
                     // Only holders whose mItemViewType was set go into the pool, because the pool
                     // files holders by that type.
                     if (holder != null && setViewHolderType(holder, viewHolderType)) {
                        // Rechecked after the slow inflation so that a holder built under the old
                        // context is not pooled once stopping was requested.
                        if (isStopPreInflaterFlag) {
                           PuiLogger.instance.logInfo("PageItemPreInflater", "stopPreInflaterFlag = true")
                           return@launch
                        }

                        withContext(Dispatchers.Main) {
                           try {
                              pool.putRecycledView(holder)
                           } catch (e: Exception) {
                              PuiLogger.instance.logError("PageItemPreInflater", e.toString())
                           }
                        }
                     }
                  }

                  // Added whether or not the holder was pooled or even created, so the list can
                  // contain nulls.
                  synchronized(this@PageItemPreInflater) { holders.add(holder) }
               }

               // Reached only when the loop finishes; an early stop returns before both the status
               // and the listener call.
               setPreInflateStatus(2)
               preInflateListener?.inflateOver(recycledViewPool)
            }
         } else {
            PuiLogger.instance.logInfo("PageItemPreInflater", "layoutId==null||layoutId==0")
         }
      }
   }

   public fun replaceViewHolderPageContext(context: Context, fixer: OnViewHolderContextFixer?) {
      val surgeon: ISurgeon? = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "16")) {
         surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, context, fixer))
      } else {
         val wrapper: MutableContextWrapper? = this.contextWrapper
         if (wrapper != null) {
            // Views already inflated with the wrapper now resolve resources and services through
            // the new context.
            wrapper.setBaseContext(context)
         }

         this.stopPreInflaterFlag = true

         // A copy is taken under the lock so that iterating cannot clash with the coroutine still
         // adding holders.
         val snapshot = synchronized(this) { this.viewHoldersByType.mapValues { it.value?.toList() } }
         for ((viewHolderType, holders) in snapshot) {
            PuiLogger.instance.logInfo("PageItemPreInflater", "replaceViewHolderPageContext type=" + viewHolderType + " ,size= " + holders?.size)
            if (holders != null) {
               for (holder in holders) {
                  // With a null fixer the holders are only logged, and nothing is called on them.
                  fixer?.onViewHolderFix(holder)
               }
            }
         }
      }
   }

   // Writes the view type into RecyclerView.ViewHolder#mItemViewType via reflection.
   public fun setViewHolderType(viewHolder: RecyclerView.ViewHolder?, viewHolderType: Int): Boolean {
      val surgeon: ISurgeon? = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "18"))
         return surgeon!!.`surgeon$dispatch`("18", arrayOf<Any?>(this, viewHolder, viewHolderType)) as Boolean
      else {
         var result: Boolean
         try {
            // A null viewHolder throws here; the catch below turns that into false.
            val field: Field? = this.findField(viewHolder!!.javaClass, "mItemViewType")
            if (field == null) {
               return false
            }

            // Required because mItemViewType is not a public field of RecyclerView.ViewHolder.
            field.isAccessible = true
            field.setInt(viewHolder, viewHolderType)
            result = true
         } catch (e: Exception) {
            PuiLogger.instance.logException("PreLoadAdapter", e)
            result = false
         }

         return result
      }
   }

   public fun tryCreateViewHolder(wrap: MutableContextWrapper, useBaseContext: Boolean, viewHolderCls: Class<*>, layoutId: Int): RecyclerView.ViewHolder? {
      val surgeon: ISurgeon? = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "17")) {
         return surgeon!!.`surgeon$dispatch`("17", arrayOf<Any?>(this, wrap, useBaseContext, viewHolderCls, layoutId)) as RecyclerView.ViewHolder?
      }

      var viewHolder: RecyclerView.ViewHolder? = null
      try {
         // The parent gives the inflated root its layout params and inherits the wrapper as its
         // context.
         val parent = FrameLayout(wrap)
         // The holder class must have a public constructor that takes a single View; if it does
         // not, the outer catch logs the error and null is returned.
         val cnt = viewHolderCls.getConstructor(View::class.java)
         val itemView: View
         // With attachToRoot false the layout's root view is returned. The two-argument inflate
         // attaches to parent and returns parent itself, so the holder then wraps the FrameLayout.
         if (useBaseContext) {
            itemView = LayoutInflater.from(wrap).cloneInContext(wrap).inflate(layoutId, parent, false)
         } else {
            itemView = LayoutInflater.from(wrap).cloneInContext(wrap).inflate(layoutId, parent)
         }

         // Yields null when the created object is not a RecyclerView.ViewHolder.
         viewHolder = cnt.newInstance(itemView) as? RecyclerView.ViewHolder
         if (viewHolder == null) {
            return viewHolder
         }

         try {
            // A failing listener is logged but does not discard the holder.
            vhCreateListener?.onViewHolderCreated(viewHolder)
         } catch (e: Exception) {
            PuiLogger.instance.logError("PageItemPreInflater", "tryCreateViewHolder-onCreate " + e)
         }
      } catch (e: Exception) {
         PuiLogger.instance.logError("PageItemPreInflater", "tryCreateViewHolder-onCreate " + e)
      }

      return viewHolder
   }

   /**
    * Without a surgeon supporting this key, the call does nothing.
    */
   public fun setPreInflateStatus(preInflateStatus: Int) {
      val surgeon: ISurgeon? = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, preInflateStatus))
      }
   }

   /**
    * Receives each pre-inflated holder, null entries included, after the page context is swapped.
    */
   public interface OnViewHolderContextFixer {
      public fun onViewHolderFix(holder: RecyclerView.ViewHolder?)
   }

   public companion object {
      @Transient
      private var `$surgeonFlag`: ISurgeon? = null
      /**
       * A plain HashMap with no locking, so create and get are not guarded against concurrent
       * calls.
       */
      private val inflaterCache: HashMap<String, PageItemPreInflater> = HashMap()

      public val cache: HashMap<String, PageItemPreInflater>
         get() {
            val surgeon: ISurgeon? = `$surgeonFlag`
            @Suppress("UNCHECKED_CAST")
            return if (InstrumentAPI.support(surgeon, "1")) surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as HashMap<String, PageItemPreInflater> else inflaterCache
         }


      @JvmOverloads
      public fun create(pageInflaterId: String, vhCreateListener: VHCreateListener? = null, recycledViewPool: RecyclerView.RecycledViewPool? = null): PageItemPreInflater {
         val surgeon: ISurgeon? = `$surgeonFlag`
         if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, pageInflaterId, vhCreateListener, recycledViewPool)) as PageItemPreInflater
         } else {
            val inflater: PageItemPreInflater = PageItemPreInflater(pageInflaterId, vhCreateListener, recycledViewPool)
            val putSurgeon: ISurgeon? = `$surgeonFlag`
            if (InstrumentAPI.support(putSurgeon, "5")) {
               putSurgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, pageInflaterId, inflater))
            } else {
               cache.put(pageInflaterId, inflater)
            }

            return inflater
         }
      }


      /**
       * Returns null when no instance was created for the id.
       */
      public fun get(pageInflaterId: String): PageItemPreInflater? {
         val surgeon: ISurgeon? = `$surgeonFlag`
         return if (InstrumentAPI.support(surgeon, "6")) surgeon!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, pageInflaterId)) as PageItemPreInflater? else cache.get(pageInflaterId)
      }

   }

   /**
    * Called once for each holder that tryCreateViewHolder builds, before the holder is pooled.
    */
   public interface VHCreateListener {
      public fun onViewHolderCreated(holder: RecyclerView.ViewHolder)
   }

   /**
    * Receives the instance's pool once a prepareViewHolder run completes without being stopped.
    */
   public interface PreInflateListener {
      public fun inflateOver(pool: RecyclerView.RecycledViewPool?)
   }
}
