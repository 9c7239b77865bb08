package alipay;

/**
 * The context of one Alipay call whose result is parsed or stored (the SDK keeps its own inside;
 * the app passes this one to its result helpers in app.device.AppUtils and app.util2.AppUtils).
 */
public class AlipayResultSource {
}
