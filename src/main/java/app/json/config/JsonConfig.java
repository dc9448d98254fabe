/*
 * Groups default settings for JSON parsing and serialization, each given its value where the field
 * is declared.
 */
package app.json.config;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.w0_2;
import com.alibaba.fastjson.serializer.x0_2;
import com.alibaba.fastjson.util.e_2;

import java.nio.charset.Charset;

import parser.ParserConfig;

public class JsonConfig {
    private Charset charset         = e_2.b;
    private boolean      autoDetect      = true;
    private ParserConfig      parserConfig    = ParserConfig.getGlobalInstance();
    private Feature[]               parserFeatures  = new Feature[0];
    private x0_2[]             serializeFilters= new x0_2[0];
    /**
     * BrowserSecure is the single serializer feature on by default, while the parser feature and
     * filter arrays start empty rather than null.
     */
    private SerializerFeature[]     serializerFeatures = {SerializerFeature.BrowserSecure};
    private w0_2       serializeConfig  = w0_2.f();
}
