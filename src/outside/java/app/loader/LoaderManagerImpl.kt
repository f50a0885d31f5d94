/*
 * Provides a loader manager that keeps its loader records in a LoaderViewModel fetched from the
 * given store, and formats itself and its entries as text. The model is resolved once at
 * construction through FACTORY. Its key is the ViewModelProvider default-key prefix followed by
 * the model class's qualified name. LoaderInfo records sit in the model's int-keyed sparse array,
 * which dump and onCleared read.
 */
package app.loader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.m0_2
import androidx.lifecycle.o_2
import androidx.lifecycle.t_2
import collection.IntSparseArray
import common.SerializersModule
import java.io.PrintWriter
import viewmodel.Extras
import viewmodel.ViewModelResolver

class LoaderManagerImpl(val owner: o_2?, store: m0_2) :
    SerializersModule(9) {

    val viewModel: LoaderViewModel

    init {
        val modelClass = LoaderViewModel::class
        // qualifiedName is null only for local or anonymous classes, and those are refused.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = ViewModelResolver(
            store, LoaderViewModel.FACTORY,
            Extras.Empty.INSTANCE
        ).getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName")
    }

    @Deprecated("")
    fun dump(prefix: String, writer: PrintWriter) {
        // Nothing is written when there are no loader records.
        viewModel.loaders.let { infos ->
            if (infos.size > 0) {
                writer.print(prefix)
                writer.println("Loaders:")
                // Entry details are indented four spaces past the given prefix.
                val innerPrefix = "$prefix    "
                if (infos.size > 0) {
                    val info = infos.valueAt(0)
                    writer.print(prefix)
                    writer.print("  #")
                    writer.print(infos.keys[0])
                    writer.print(": ")
                    writer.println(info.toString())
                    writer.print(innerPrefix)
                    writer.print("mId=")
                    writer.print(0)
                    writer.print(" mArgs=")
                    writer.println(null as Any?)
                    writer.print(innerPrefix)
                    writer.print("mLoader=")
                    writer.println(null as Any?)
                    // there is no loader to dump
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Produces LoaderManager{hash in Owner{hash}}, with both hashes as identity hashes in hex; a
     * null owner gives LoaderManager{hash in null}}.
     */
    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.append("LoaderManager{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append(" in ")
        if (owner == null) {
            sb.append("null")
        } else {
            // short class tag of the owner
            var simpleName = owner.javaClass.simpleName
            // Anonymous classes have an empty simpleName, so the class name after its last dot is
            // used instead: com.x.Main$1 gives Main$1, and a name with no dot stays whole.
            if (simpleName.length <= 0) {
                simpleName = owner.javaClass.name
                val end = simpleName.lastIndexOf('.')
                if (end > 0) {
                    simpleName = simpleName.substring(end + 1)
                }
            }
            sb.append(simpleName)
            sb.append('{')
            sb.append(Integer.toHexString(System.identityHashCode(owner)))
        }
        sb.append("}}")
        return sb.toString()
    }

    class LoaderInfo<D> : t_2<D>() {
        override fun d() {
            throw NullPointerException()
        }

        override fun e() {
            throw NullPointerException()
        }

        /**
         * Fixed text apart from the identity hash, for example LoaderInfo{1a2b #0 : null}}.
         */
        override fun toString(): String {
            return StringBuilder(64).append("LoaderInfo{")
                .append(Integer.toHexString(System.identityHashCode(this))).append(" #0 : ").append("null")
                .append("}}").toString()
        }
    }

    open class LoaderViewModel : ViewModel() {
        /**
         * Int-keyed records; dump reads slot 0 through keys and valueAt.
         */
        @JvmField
        val loaders: IntSparseArray<LoaderInfo<*>> = IntSparseArray()

        public final override fun onCleared() {
            // The base class cleanup runs before the records are touched.
            super.onCleared()
            loaders.let {
                val size = it.size
                if (size > 0) {
                    it.valueAt(0)
                    throw NullPointerException()
                }
                val values = it.values
                for (i in 0 until size) {
                    values[i] = null
                }
                it.size = 0
            }
        }

        companion object {
            @JvmField
            val FACTORY = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return LoaderViewModel() as T
                }
            }
        }
    }
}
