/*
 * Converts elliptic curve descriptions between the java.security.spec types and the EcCurve types,
 * in both directions. It also builds points and domain parameters from a java ECParameterSpec.
 * Prime curves map the field modulus, a and b directly; binary curves also map the reduction
 * polynomial's middle exponents, which EcCurve holds as k1, k2, k3 and java holds as an array. The
 * point and domain helpers convert the curve first and then build everything on that converted
 * curve.
 */
package crypto.ec;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

import ecmath.CurvePoint;
import ecmath.EcCurve;
import ecparams.CurveParameters;

public class EcCurveConverter
{
    public static EllipticCurve toJavaCurve(EcCurve curve)
    {
        EllipticCurve ellipticCurve;

        if (curve instanceof EcCurve.PrimeCurve)
        {
            EcCurve.PrimeCurve fp = (EcCurve.PrimeCurve)curve;

            ellipticCurve = new EllipticCurve(new ECFieldFp(fp.q), curve.a.toBigInteger(), curve.b.toBigInteger(), null);
        }
        else
        {
            EcCurve.BinaryCurve f2m = (EcCurve.BinaryCurve)curve;

            int[] ks;

            // Both k2 and k3 zero marks a trinomial, so only k1 goes into the java field;
            // otherwise the pentanomial terms are given highest first, as k3, k2, k1.
            if (f2m.k3 == 0 && f2m.k2 == 0)
            {
                ks = new int[] { f2m.k1 };
            }
            else
            {
                ks = new int[] { f2m.k3, f2m.k2, f2m.k1 };
            }

            // A null seed is passed, so the returned java curve carries no seed.
            ellipticCurve = new EllipticCurve(new ECFieldF2m(f2m.m, ks), curve.a.toBigInteger(), curve.b.toBigInteger(), null);
        }
        return ellipticCurve;
    }

    public static EcCurve fromJavaCurve(EllipticCurve curve)
    {
        EcCurve curveEc;

        final ECField field = curve.getField();

        BigInteger a = curve.getA();
        BigInteger b = curve.getB();

        if (field instanceof ECFieldFp)
        {
            curveEc = new EcCurve.PrimeCurve(((ECFieldFp)field).getP(), a, b);
        }
        else
        {
            ECFieldF2m curveF2m = (ECFieldF2m)field;
            int m = curveF2m.getM();
            // A trinomial has one middle term and a pentanomial three; any other count is rejected
            // below.
            int[] ks = curveF2m.getMidTermsOfReductionPolynomial();
            int[] k = new int[3];
            if (ks.length == 1)
            {
                // For a trinomial k[1] and k[2] stay 0, which toJavaCurve reads back as a
                // trinomial.
                k[0] = ks[0];
            }
            else
            {
                if (ks.length != 3)
                    throw new IllegalArgumentException("Only Trinomials and pentanomials supported");

                // The three terms are sorted ascending into k, whatever order they arrive in. For
                // example, ks {10, 7, 2} fails the first two tests, takes the last branch and
                // gives k {2, 7, 10}, which toJavaCurve turns back into {10, 7, 2}.
                if (ks[0] < ks[1] && ks[0] < ks[2])
                {
                    k[0] = ks[0];
                    if (ks[1] < ks[2])
                    {
                        k[1] = ks[1];
                        k[2] = ks[2];
                    }
                    else
                    {
                        k[1] = ks[2];
                        k[2] = ks[1];
                    }
                }
                else if (ks[1] < ks[2])
                {
                    k[0] = ks[1];
                    if (ks[0] < ks[2])
                    {
                        k[1] = ks[0];
                        k[2] = ks[2];
                    }
                    else
                    {
                        k[1] = ks[2];
                        k[2] = ks[0];
                    }
                }
                else
                {
                    k[0] = ks[2];
                    if (ks[0] < ks[1])
                    {
                        k[1] = ks[0];
                        k[2] = ks[1];
                    }
                    else
                    {
                        k[1] = ks[1];
                        k[2] = ks[0];
                    }
                }
            }

            curveEc = new EcCurve.BinaryCurve(m, k[0], k[1], k[2], a, b);
        }
        return curveEc;
    }

    public static CurvePoint createPoint(ECParameterSpec params, ECPoint p, boolean withCompression)
    {
        final EcCurve curve = fromJavaCurve(params.getCurve());
        return curve.createPoint(p.getAffineX(), p.getAffineY(), withCompression);
    }

    /**
     * Unlike createPoint, this reuses a curve that is already converted instead of converting the
     * spec's curve again.
     */
    public static CurvePoint createPointOnCurve(EcCurve curveEc, ECPoint p, boolean withCompression)
    {
        return curveEc.createPoint(p.getAffineX(), p.getAffineY(), withCompression);
    }

    public static CurveParameters createDomain(ECParameterSpec params, boolean withCompression)
    {
        final EcCurve curve = fromJavaCurve(params.getCurve());
        // The generator is built on the same converted curve as the domain, the int cofactor is
        // widened to BigInteger, and the seed comes from the java curve.
        return new CurveParameters(curve, createPointOnCurve(curve, params.getGenerator(), withCompression), params.getOrder(), BigInteger.valueOf(params.getCofactor()),
                params.getCurve().getSeed());
    }
}
