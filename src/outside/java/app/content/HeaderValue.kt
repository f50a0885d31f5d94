/*
 * Holds a content string with either a DataType (kind 0) or a name/value parameter list (kind 1),
 * chosen by which public constructor runs. Subclasses supply code() and accept(), while the
 * parameter lookup and the string form read the parameter list.
 */
package app.content

import z7.NameValuePair
import z7.ValueEncoder

// kind 0: payload is the DataType; kind 1: payload is the parameter list
abstract class HeaderValue private constructor(val kind:Int,val content:String,val payload:Any){

    constructor(dataType:DataType,dataContent:String):this(0,dataContent,dataType)

    constructor(content:String,parameters:List<NameValuePair>):this(1,content,parameters)

    abstract fun code():Int

    abstract fun accept(sink: Sink)

    open fun getParameter(name:String):String?{

        val c=payload as List<NameValuePair>

        for(j in c){

            // Names match regardless of case and the first match returns, so a later parameter
            // with the same name is never reached.
            if(j.name.equals(name,true)){

                return j.value

            }

        }

        return null

    }

    override fun toString():String{

        if(kind!=1) return super.toString()

        val c=payload as List<NameValuePair>

        val base=content

        if(c.isEmpty()) return base

        // The initial size counts each name and value plus three separator characters. An encoded
        // value may be longer, and the builder then grows.
        val sb=StringBuilder(base.length+c.sumOf{it.name.length+it.value.length+3})

        sb.append(base)

        for(j in c){

            sb.append("; ").append(j.name).append("=")

            val b=j.value

            if(ValueEncoder.needsEncoding(b)){

                sb.append(ValueEncoder.encode(b))

            }
            else{

                sb.append(b)

            }

        }

        return sb.toString()

    }

}
